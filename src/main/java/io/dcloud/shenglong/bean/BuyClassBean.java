package io.dcloud.shenglong.bean;

/**
 * The classes the user has bought, in the same form as the recommended ones.
 */
public class BuyClassBean extends RecommentBean {
}

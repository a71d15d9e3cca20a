/*
 * Tests the order list reached through the 我的 tab and its order row. scrollToEnd fakes a drag and
 * a scroll on the list and lets a second pass so the list loads its next page. The seed user's 18
 * unpaid orders then arrive as 15 plus 3. A third load finds an empty page and ends the list. A
 * user with no orders sees the placeholder image.
 */
package io.dcloud.shenglong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.shenglong.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;

public class OrderTest extends AppTestCase {

    /** Opens 我的 and its 我的订单 row. */
    private static Activity orders(String phone, String password) throws Exception {
        signIn(phone, password);
        MainActivity main = launch(MainActivity.class, null);
        // Id 6 opens 我的, where the order row lives.
        main.findViewById(6).performClick();
        main.findViewById(R.id.li_order).performClick();
        return follow(main);
    }

    private static void scrollToEnd(Activity orders, SwipeRecyclerView list) {
        screen(orders);
        // A drag followed by a scroll triggers loading more at the end of the list.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void unpaidOrdersComeInPagesUntilAnEmptyOne() throws Exception {
        Activity orders = orders(PHONE, "123456");
        waitFor(orders, "线性代数\n¥149.00\n待支付");
        SwipeRecyclerView list = orders.findViewById(R.id.recyclerView);
        // The adapter holds one row more than the orders, so 15 orders show on the first page.
        assertEquals(15, list.getAdapter().getItemCount() - 1);
        scrollToEnd(orders, list);
        waitFor(orders, "Loading");
        // The second page adds 3: 15 + 3 = 18, all unpaid orders.
        waitUntil(() -> list.getAdapter().getItemCount() - 1 == 18);
        assertEquals(18, list.getAdapter().getItemCount() - 1);
        scrollToEnd(orders, list);
        // The empty third page ends the list without adding rows.
        waitFor(orders, "No more data");
        assertEquals(18, list.getAdapter().getItemCount() - 1);

        // Id 2 switches to paid orders, the two bought classes.
        orders.findViewById(2).performClick();
        String screen = waitFor(orders, "大学英语四级\n¥99.00\n已支付");
        assertTrue(screen.contains("高等数学精讲\n¥199.00\n已支付"));
    }

    @Test
    public void noOrdersShowsThePlaceholder() throws Exception {
        // A seed user with no orders.
        Activity orders = orders("13800000003", "111111");
        waitFor(orders, "暂无订单");
        assertTrue(orders.findViewById(R.id.img).isShown());
        assertFalse(screen(orders).contains("¥"));
    }
}

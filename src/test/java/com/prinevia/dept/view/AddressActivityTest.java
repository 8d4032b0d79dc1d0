/*
 * Walks AddressActivity through one session against the stub server for a single logged-in user.
 * The save helper opens the form dialog from whatever button it is given, fills the three fields
 * and confirms. waitRows and text read the RecyclerView after replies arrive. The steps must run
 * in this order, because each row position follows from the list's order after the previous step,
 * with the default address first.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The user adds two addresses, edits one, makes the other the default and deletes one; a
 * form with an empty required field is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void manageAddresses() {
        TestSupport.startServer();
        TestSupport.loginAs("13800000610");
        Activity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_address);

        // An empty address is refused by the form itself.
        int before = StubServer.requests().size();
        save(activity.findViewById(R.id.btn_add), "张三", "13900000001", "");
        assertEquals("请填写收货人、电话和详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.requests().size());
        // The refused form is still open, so it is cancelled here before the next save opens a new
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();

        save(activity.findViewById(R.id.btn_add), "张三", "13900000001", "北京市朝阳区一号");
        waitRows(list, 1);
        save(activity.findViewById(R.id.btn_add), "李四", "13900000002", "上海市浦东新区二号");
        waitRows(list, 2);
        // The first address became the default and is listed first.
        assertEquals("张三", text(list, 0, R.id.tv_name));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());

        // Editing through row 0's tv_edit keeps the name and phone and changes only the address,
        // which the list shows once the reply is back.
        save(row(list, 0).findViewById(R.id.tv_edit), "张三", "13900000001", "北京市海淀区三号");
        TestSupport.idleUntil(() -> "北京市海淀区三号".equals(text(list, 0, R.id.tv_address)), "the edited address");

        // Making the second row the default moves it to position 0, so the earlier default drops
        // to position 1 and loses its tick.
        row(list, 1).findViewById(R.id.ll_default).performClick();
        TestSupport.idleUntil(() -> "李四".equals(text(list, 0, R.id.tv_name)), "李四 to become the default");
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());

        // Row 1 now holds the first address, so deleting it leaves only the new default.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        waitRows(list, 1);
        assertEquals("李四", text(list, 0, R.id.tv_name));
    }

    /** Opens the form with the button, fills it and saves. */
    private static void save(View button, String name, String phone, String address) {
        button.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        form.findViewById(R.id.tv_ui_confirm).performClick();
        // Idling runs the confirm click's handling and any reply already posted before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitRows(RecyclerView list, int count) {
        // Both counts are needed: the adapter can hold the new rows before layout has made their
        // views, and row() needs those view holders.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count,
                count + " addresses");
    }

    private static View row(RecyclerView list, int position) {
        // Throws if the position has no laid-out holder; every caller uses it only after a wait
        // has shown the row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when the row is not laid out, so it can be polled safely inside idleUntil.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}

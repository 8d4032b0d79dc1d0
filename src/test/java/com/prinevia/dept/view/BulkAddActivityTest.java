/*
 * Drives BulkAddActivity against the stub server. A test fills the form with text, and with pick,
 * which waits for a row's ListDialog choices to load. It attaches a screenshot with pickImage and
 * presses the continue button. Each saved entry adds a row to the RecyclerView and brings up the
 * type menu, which waitForMenu checks. The stored "inadmissible" preference decides whether a
 * one-time prompt opens with the screen: true skips it, false shows it. After commit, the saved
 * debts are read back through HttpModule.applyList to check what the server stored.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.http.HttpModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Bulk add of card / online-loan debts.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkAddActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void cardAndLoanSavedWithContinueThenCommitted() throws Exception {
        TestSupport.loginAs("13800000401");
        // true keeps the one-time prompt from opening over the form.
        SPUtils.getInstance().put("inadmissible", true);
        // Type 0 opens the card form, the same value the main menu's card row sends.
        Activity activity = open(0);

        // A card debt with a screenshot, saved with "继续添加".
        text(activity, R.id.et_card_name, "张三");
        // Position 1 of the bank choices; its text is checked at the end as the card's platform.
        pick(activity, R.id.ll_card_bank, 1);
        text(activity, R.id.et_card_money, "5000");
        pickImage(activity);
        activity.findViewById(R.id.btn_continue).performClick();
        // waitForMenu waits for one saved row, so the save reply is back before the menu is used.
        Dialog menu = waitForMenu(activity, 1);
        // The upload wait dialog is closed once the entry is saved.
        assertNoWaitDialog();

        // The next entry is an online loan; its name comes from the saved entry.
        menu.findViewById(R.id.ll_dept).performClick();
        // Choosing ll_dept switches the form to an online loan, and its name field is filled from
        // the saved card entry.
        TestSupport.idleUntil(() -> "张三".equals(((EditText) activity.findViewById(R.id.et_line_name)).getText().toString()),
                "the name taken from the saved entry");
        // Position 0 of the platform choices becomes the loan's platform; the 8000 typed into
        // et_line_not_yet comes back as remainingAmount.
        pick(activity, R.id.ll_line_plat_name, 0);
        text(activity, R.id.et_line_contract_money, "10000");
        text(activity, R.id.et_line_not_yet, "8000");
        activity.findViewById(R.id.btn_continue).performClick();
        // Cancelling the menu after the second save leaves a fresh, empty form open.
        waitForMenu(activity, 2).findViewById(R.id.tv_menu_cancel).performClick();

        // No third entry: discard the empty form, then commit the two saved ones.
        activity.findViewById(R.id.tv_delete_new).performClick();
        // The commit comes after the empty form is discarded; the screen then finishes and starts
        // DeptRecordActivity with from set to 1.
        activity.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(activity::isFinishing, "the bulk add screen to close");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeptRecordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("from", 0));
        // applyList lists the newest entry first: index 0 is the loan saved second, and index 1 is
        // the card.
        String data = TestSupport.call(HttpModule.getInstance().applyList(), "applyList").getData();
        List<DeptBean.ListDTO> applied = new Gson().fromJson(data, DeptBean.class).getList();
        assertEquals(2, applied.size());
        DeptBean.ListDTO loan = applied.get(0);
        DeptBean.ListDTO card = applied.get(1);
        // Type "1" marks a loan and "0" a card, the same values as the type extra that opens each
        // form.
        assertEquals("1", loan.getType());
        assertEquals("借呗", loan.getPlatform());
        assertEquals("8000", loan.getRemainingAmount());
        assertEquals("0", card.getType());
        assertEquals("招商银行", card.getPlatform());
        assertEquals("5000", card.getAmount());
        // The screenshot was uploaded, and the card keeps the path the server gave it, under
        // /files/upload-.
        assertTrue(card.getOverdueImg().contains("/files/upload-"));
    }

    @Test
    public void missingRequiredFieldShowsNotCompletedDialog() throws Exception {
        TestSupport.loginAs("13800000402");
        // false makes the screen open its one-time prompt at startup, so the latest dialog right
        // after setup is that prompt.
        SPUtils.getInstance().put("inadmissible", false);
        Activity activity = open(0);

        // The one-time prompt: answering "否" sends 0 and it is not asked again.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("四类不受理对象", ((TextView) prompt.findViewById(R.id.tv_message_link)).getText().toString());
        prompt.findViewById(R.id.tv_ui_cancel).performClick();
        // The answer is sent to /users/inadmissible asynchronously, so the test waits for the
        // server to record it before reading the query.
        TestSupport.idleUntil(() -> StubServer.lastQuery("/users/inadmissible") != null, "the answer");
        assertEquals("0", StubServer.lastQuery("/users/inadmissible").get("inadmissible"));

        // No bank chosen.
        int sent = StubServer.requests().size();
        // sent marks where this step's requests begin, so the loop below checks only those.
        text(activity, R.id.et_card_name, "张三");
        text(activity, R.id.et_card_money, "5000");
        // No bank has been picked, so the required-field check fails.
        activity.findViewById(R.id.btn_continue).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请将必填项信息完成，才可进行下一步操作！",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // A saved debt would appear as a POST to /userDebt with a query string; none may be among
        // the requests made since sent.
        for (String request : StubServer.requests().subList(sent, StubServer.requests().size())) {
            assertFalse(request, request.startsWith("POST /userDebt?"));
        }

        // With a screenshot, the check follows its upload, whose wait dialog is closed for it.
        dialog.dismiss();
        // The old dialog is dismissed so the wait below can tell the new check dialog apart from
        // it.
        pickImage(activity);
        activity.findViewById(R.id.btn_continue).performClick();
        // A different dialog holding tv_message shows that the check ran again, this time after
        // the upload.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null, "the check after the upload");
        // The upload was really sent, and its wait dialog was closed instead of staying over the
        // check.
        assertTrue(StubServer.requests().contains("POST /upload"));
        assertNoWaitDialog();
    }

    /**
     * Picks a screenshot. The picker ignores a tap within 600 ms of the last one it took (a time
     * kept across tests); the photo is handed to its result callback as PictureSelector would
     * after the user picks it.
     */
    static void pickImage(Activity activity) throws Exception {
        // Advances the looper clock one second at a time while a tap now would count as a double
        // tap; one more second follows so the real tap lands over 600 ms after the last check too.
        while (DoubleUtils.isFastDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.frame_add_image).performClick();
        File png = File.createTempFile("debt", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener is read after the frame click, so it is the one that click set up, and it
        // receives a one-item list, as if the user had picked this file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    static void assertNoWaitDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a wait dialog that is still showing fails; dismissed ones stay in the shown
            // list but pass.
            assertFalse(dialog.findViewById(R.id.tv_wait_message) != null && dialog.isShowing());
        }
    }

    private Activity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkAddActivity.class);
        // The type extra chooses the form; this class only opens type 0.
        intent.putExtra("type", type);
        return Robolectric.buildActivity(BulkAddActivity.class, intent).setup().get();
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the row's ListDialog once its choices have loaded and picks one. */
    private static void pick(Activity activity, int rowId, int position) {
        // A one-element array lets the lambda hand the found list out of idleUntil.
        ListView[] list = new ListView[1];
        TestSupport.idleUntil(() -> {
            // Every poll opens a new dialog. When it has too few choices it is dismissed, so
            // dialogs do not pile up, and the row is tapped again on the next poll.
            activity.findViewById(rowId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            list[0] = dialog.findViewById(R.id.list);
            if (list[0].getCount() > position) {
                return true;
            }
            dialog.dismiss();
            return false;
        }, "the choices");
        // performItemClick takes an item view; one is built from the adapter because the ListView
        // may not have laid out that row yet.
        list[0].performItemClick(list[0].getAdapter().getView(position, null, list[0]), position, position);
    }

    /** Waits until the entry is saved (the list shows `saved` rows) and the type menu is up. */
    private static Dialog waitForMenu(Activity activity, int saved) {
        RecyclerView recycle = activity.findViewById(R.id.recycle);
        // Waiting on the adapter count means the save reply has arrived before the menu is looked
        // up.
        TestSupport.idleUntil(() -> recycle.getAdapter().getItemCount() == saved, saved + " saved debts");
        Dialog menu = ShadowDialog.getLatestDialog();
        // Requiring the ll_dept row makes the test fail if the latest dialog is some other dialog
        // instead of the type menu.
        assertNotNull(menu.findViewById(R.id.ll_dept));
        assertTrue(menu.isShowing());
        return menu;
    }
}

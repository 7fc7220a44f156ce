/*
 * Tests patient groups end to end on the stub server. It covers creating, listing, renaming,
 * changing members and deleting a group, plus failures with the server stopped. It also covers the
 * patient picker's checkboxes, side letter bar and empty search. serverGroup and members read each
 * group back from the server data, so every screen action is checked against what was stored. pick
 * is shared by the create and edit screens: it opens the picker from the member grid and returns
 * after the picker is finished and destroyed.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.CertainDialog;

public class GroupsTest extends ScreensOpened {

    /**
     * Linear search by gId that returns null when no group matches, which the delete check relies
     * on.
     */
    private JsonObject serverGroup(String gId) {
        for (JsonElement g : server.data.getAsJsonArray("patientGroups")) {
            if (gId.equals(g.getAsJsonObject().get("gId").getAsString())) return g.getAsJsonObject();
        }
        return null;
    }

    /**
     * Member ids as strings, in the server's order.
     */
    private static List<String> members(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("members")) ids.add(id.getAsString());
        return ids;
    }

    /** Taps the member grid's last cell, ticks the picker's rows and confirms. */
    private void pick(Activity host, RecyclerView grid, int... rows) {
        // The grid's last cell must start AddPatientToGroupAty.
        PatientViews.row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        AddPatientToGroupAty picker = open(AddPatientToGroupAty.class, waitForStarted(host));
        assertEquals("选择患者", ((android.widget.TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.mRecycleView);
        // The picker lists the six seed patients. Rows are ticked by their checkboxes and
        // confirmed with the right title button.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int row : rows) PatientViews.row(list, row).findViewById(R.id.cb_isCheck).performClick();
        click(picker, R.id.tv_rightRes);
        assertTrue(picker.isFinishing());
        // The picker must be finishing right after confirm, and it is then destroyed.
        destroy(picker);
    }

    @Test
    public void createListEditAndDeleteAGroup() {
        loginAsSeedDoctor();
        GroupCreateAty create = open(GroupCreateAty.class, null);
        ((EditText) create.findViewById(R.id.et_groupName)).setText("康复随访");
        click(create, R.id.tv_certain);
        // Confirming with a name but no members is refused with a toast.
        assertTrue(ShadowToast.showedToast("分组至少要有一个以上的成员!"));

        RecyclerView grid = (RecyclerView) create.findViewById(R.id.mRecycleView);
        pick(create, grid, 2, 3);
        // Picking rows 2 and 3 gives two member cells plus two other cells, 4 in all. On the
        // server they become members 13 and 14 of new group "3".
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("李奶奶", "刘洋"), PatientViews.texts(grid, R.id.tv_name).subList(0, 2));
        click(create, R.id.tv_certain);
        waitForFinished(create);
        assertTrue(ShadowToast.showedToast("创建成功"));
        assertEquals("康复随访", serverGroup("3").get("gName").getAsString());
        assertEquals(Arrays.asList("13", "14"), members(serverGroup("3")));

        GroupManageAty manage = open(GroupManageAty.class, null);
        RecyclerView groups = (RecyclerView) manage.findViewById(R.id.mRecycleView);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        // The first row is the create entry, then the two seed groups, then the new group at row
        // 3.
        assertEquals(Arrays.asList("创建分组", "高血压随访", "糖尿病管理", "康复随访"), PatientViews.texts(groups, R.id.tv_name));

        PatientViews.row(groups, 3).performClick();
        Intent edit = waitForStarted(manage);
        assertEquals("3", edit.getStringExtra("gid"));
        GroupEditorAty editor = open(GroupEditorAty.class, edit);
        RecyclerView memberGrid = (RecyclerView) editor.findViewById(R.id.mRecycleView);
        waitFor(() -> memberGrid.getAdapter().getItemCount() == 4);
        ((EditText) editor.findViewById(R.id.et_groupName)).setText("康复随访二组");
        // Cell 2 is tapped before member 1's delete icon. Deleting then asks for confirmation in a
        // dialog tagged "certain".
        PatientViews.row(memberGrid, 2).performClick();
        PatientViews.row(memberGrid, 1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CertainDialog confirm = (CertainDialog) editor.getSupportFragmentManager().findFragmentByTag("certain");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One member is left, so the grid has 3 cells.
        assertEquals(3, memberGrid.getAdapter().getItemCount());
        pick(editor, memberGrid, 1);
        waitFor(() -> memberGrid.getAdapter().getItemCount() == 4);
        click(editor, R.id.tv_certain);
        waitForFinished(editor);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("康复随访二组", serverGroup("3").get("gName").getAsString());
        // Deleting 14 and picking picker row 1 leaves 12 and 13.
        assertEquals(Arrays.asList("12", "13"), members(serverGroup("3")));

        // The groups list still belongs to manage, and row 3 reopens the renamed group. Deleting
        // it must remove it from the server.
        PatientViews.row(groups, 3).performClick();
        GroupEditorAty again = open(GroupEditorAty.class, waitForStarted(manage));
        click(again, R.id.tv_delete);
        waitForFinished(again);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertNull(serverGroup("3"));
    }

    /** Taps a button whose request fails: its loading dialog goes and the screen says so. */
    private static void failsAndSaysSo(FragmentActivity screen, int button) {
        // Resets toasts first, so one from an earlier step cannot satisfy failureShown.
        ShadowToast.reset();
        click(screen, button);
        failureShown(screen);
    }

    @Test
    public void failedGroupRequestsHideTheirDialogAndSaySo() {
        loginAsSeedDoctor();
        GroupCreateAty create = open(GroupCreateAty.class, null);
        pick(create, (RecyclerView) create.findViewById(R.id.mRecycleView), 2);
        GroupEditorAty editor = open(GroupEditorAty.class, new Intent().putExtra("gid", "1"));
        RecyclerView memberGrid = (RecyclerView) editor.findViewById(R.id.mRecycleView);
        waitFor(() -> memberGrid.getAdapter().getItemCount() == 4);
        // Both screens are loaded before the server stops, so only the confirm and delete requests
        // fail.
        server.stop();

        failsAndSaysSo(create, R.id.tv_certain);
        failsAndSaysSo(editor, R.id.tv_certain);
        failsAndSaysSo(editor, R.id.tv_delete);
        // No failed request may close either screen.
        assertFalse(create.isFinishing() || editor.isFinishing());

        // Without its members the editor would save the group as only the ones added; it closes.
        ShadowToast.reset();
        GroupEditorAty unloaded = open(GroupEditorAty.class, new Intent().putExtra("gid", "1"));
        waitForFinished(unloaded);
        // An editor opened with the server down must close and show the network toast.
        assertTrue(ShadowToast.showedToast("网络不给力"));
    }

    @Test
    public void pickerMarksOnlyPickedRowsAndGoesToTheTouchedLetter() {
        loginAsSeedDoctor();
        // 20 more patients filed under M: rows C C L L M..M W Z, W at row 24.
        JsonArray patients = server.data.getAsJsonArray("patients");
        for (int i = 0; i < 20; i++) {
            JsonObject p = patients.get(0).getAsJsonObject().deepCopy();
            // Each copy gets its own relId and name, so the list holds 20 distinct patients.
            p.addProperty("relId", String.valueOf(90 + i));
            p.addProperty("nick", "马" + i);
            p.addProperty("letter", "M");
            patients.add(p);
        }
        AddPatientToGroupAty picker = open(AddPatientToGroupAty.class, null);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.mRecycleView);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // Waits for all 26 rows and more than four laid-out children, so the four ticks below hit
        // real row views.
        waitFor(() -> list.getAdapter().getItemCount() == 26 && list.getChildCount() > 4);
        for (int row = 0; row < 4; row++) {
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_isCheck).performClick();
        }

        View bar = picker.findViewById(R.id.sideBar);
        // Touches at x 5, halfway down the 23rd of 26 equal bands of the bar's height. The wait
        // below needs row 24 visible once scrolling settles.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 22.5f / 26, 0));
        waitFor(() -> {
            // Advances the main looper 100 ms per poll so the smooth scroll can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && lm.findFirstVisibleItemPosition() <= 24 && 24 <= lm.findLastVisibleItemPosition();
        });
        // The rows shown now are unpicked, whichever row views they reuse.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows 0 to 3 were ticked before the scroll, so any checked box here would come from a
            // reused view.
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.cb_isCheck)).isChecked());
        }

        // Dragging a search's empty result.
        ((EditText) picker.findViewById(R.id.et_search)).setText("无此人");
        click(picker, R.id.iv_search);
        // A search with no match leaves the adapter empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        // A down followed by a move 300 px lower must still put the empty list into the dragging
        // state.
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, list.getScrollState());
    }
}

package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.CertainDialog;

public class GroupsTest extends ScreensOpened {

    private JsonObject serverGroup(String gId) {
        for (JsonElement g : server.data.getAsJsonArray("patientGroups")) {
            if (gId.equals(g.getAsJsonObject().get("gId").getAsString())) return g.getAsJsonObject();
        }
        return null;
    }

    private static List<String> members(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("members")) ids.add(id.getAsString());
        return ids;
    }

    /** Taps the member grid's last cell, ticks the picker's rows and confirms. */
    private void pick(Activity host, RecyclerView grid, int... rows) {
        PatientViews.row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        AddPatientToGroupAty picker = open(AddPatientToGroupAty.class, waitForStarted(host));
        assertEquals("选择患者", ((android.widget.TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.mRecycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int row : rows) PatientViews.row(list, row).findViewById(R.id.cb_isCheck).performClick();
        click(picker, R.id.tv_rightRes);
        assertTrue(picker.isFinishing());
        destroy(picker);
    }

    @Test
    public void createListEditAndDeleteAGroup() {
        loginAsSeedDoctor();
        GroupCreateAty create = open(GroupCreateAty.class, null);
        ((EditText) create.findViewById(R.id.et_groupName)).setText("康复随访");
        click(create, R.id.tv_certain);
        assertTrue(ShadowToast.showedToast("分组至少要有一个以上的成员!"));

        RecyclerView grid = (RecyclerView) create.findViewById(R.id.mRecycleView);
        pick(create, grid, 2, 3);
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
        assertEquals(Arrays.asList("创建分组", "高血压随访", "糖尿病管理", "康复随访"), PatientViews.texts(groups, R.id.tv_name));

        PatientViews.row(groups, 3).performClick();
        Intent edit = waitForStarted(manage);
        assertEquals("3", edit.getStringExtra("gid"));
        GroupEditorAty editor = open(GroupEditorAty.class, edit);
        RecyclerView memberGrid = (RecyclerView) editor.findViewById(R.id.mRecycleView);
        waitFor(() -> memberGrid.getAdapter().getItemCount() == 4);
        ((EditText) editor.findViewById(R.id.et_groupName)).setText("康复随访二组");
        PatientViews.row(memberGrid, 2).performClick();
        PatientViews.row(memberGrid, 1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CertainDialog confirm = (CertainDialog) editor.getSupportFragmentManager().findFragmentByTag("certain");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, memberGrid.getAdapter().getItemCount());
        pick(editor, memberGrid, 1);
        waitFor(() -> memberGrid.getAdapter().getItemCount() == 4);
        click(editor, R.id.tv_certain);
        waitForFinished(editor);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("康复随访二组", serverGroup("3").get("gName").getAsString());
        assertEquals(Arrays.asList("12", "13"), members(serverGroup("3")));

        PatientViews.row(groups, 3).performClick();
        GroupEditorAty again = open(GroupEditorAty.class, waitForStarted(manage));
        click(again, R.id.tv_delete);
        waitForFinished(again);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertNull(serverGroup("3"));
    }
}

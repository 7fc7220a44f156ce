/*
 * Shows two picker dialogs on a bare AppCompatActivity, each given a listener after it is created,
 * then recreates the activity. It expects the new instance's fragment manager to hold neither
 * dialog, because a listener set after newInstance does not come back with the restored fragment.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.rendazo.mylibrary.dialog.SelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import alsatix.com.easyhomedoctor.AppTestCase;

public class PickerDialogsCloseWhenRecreatedTest extends AppTestCase {

    @Test
    public void pickersWhoseListenerIsLostCloseWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = host.get().getSupportFragmentManager();
        DocLevelDialog level = DocLevelDialog.newInstance(new String[]{"主任医师", "副主任医师", "主治医师"});
        level.setlistener(item -> { });
        level.show(fm, "level");
        SelectDialog select = SelectDialog.newInstance("选择银行卡", new String[]{"6222", "6228"});
        select.setCallBackListener(new SelectDialog.CallBackListener() {
            @Override
            public void getData(String data) {
            }

            @Override
            public void getData(String data, int position) {
            }
        });
        select.show(fm, "select");
        // show commits its transactions asynchronously, so the test waits until both tags resolve.
        waitFor(() -> fm.findFragmentByTag("level") != null && fm.findFragmentByTag("select") != null);

        host.recreate();
        // Recreation makes a new activity, so its own FragmentManager is read; the one in fm
        // belongs to the destroyed instance.
        FragmentManager recreated = host.get().getSupportFragmentManager();
        waitFor(() -> recreated.findFragmentByTag("level") == null && recreated.findFragmentByTag("select") == null);
    }
}

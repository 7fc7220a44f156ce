/*
 * Frameless dialog that shows two title/content pairs taken from one
 * HealthTrackBean.HealthTrackItem. The caller passes the item through setBean before the view is
 * created. onCreateView binds the views with ButterKnife and fills them, and the cancel text
 * dismisses the dialog. The item lives only in a field, so a re-created dialog skips the filling.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.HealthTrackBean;

public class HealthTrackDialog extends DialogFragment {

    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;

    private HealthTrackBean.HealthTrackItem bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_health_track, container, false);
        // Binding has to come before initView, which writes into the bound fields.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }


    private void initView() {

        // With no item set, the texts keep whatever the layout gives them.
        if (bean != null) {
            tvTitle1.setText(bean.getOnemm());
            tvContent1.setText(bean.getContent());
            tvTitle2.setText(bean.getTwomm());
            tvContent2.setText(bean.getResolve());
        }

    }


    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        dismiss();
    }


    public void setBean(HealthTrackBean.HealthTrackItem bean) {
        this.bean = bean;
    }
}

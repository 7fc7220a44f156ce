/*
 * Binds the views of a patient service order screen's layout to fields of the activity and routes
 * clicks on five of those views to its onViewClicked method. The constructor looks up each view by
 * id in source, casts it to the field's declared type and assigns it to target. unbind later
 * clears those fields and removes the listeners. The five clickable views are also kept here so
 * that unbind can still reach them after the activity's fields are cleared.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

/**
 * T is bounded by PatientServerOrderAct so the constructor can write that activity's view fields
 * and call its onViewClicked directly, without reflection.
 */
public class PatientServerOrderAct_ViewBinding<T extends PatientServerOrderAct> extends BaseRxActivity_ViewBinding<T> {

    /**
     * These five fields exist only so unbind can detach the click listeners; the anonymous
     * listeners capture target, so the views would keep the activity reachable until the listeners
     * are removed.
     */
    private View imgLabel1View;
    private View imgLabel2View;
    private View tvSendMsgView;
    private View tvCallView;
    private View tvRecordView;

    /**
     * The super call binds the base activity's views first. Every lookup here is a required one,
     * so if the layout lacks any of these ids, the Finder throws and the quoted description names
     * the missing field and, where one applies, the click method.
     */
    public PatientServerOrderAct_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientSex = finder.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
        target.tvPatientAge = finder.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
        // For clickable views, the raw View is fetched once and then cast separately. The uncast
        // reference is what gets stored and given a listener, so the listener does not depend on
        // the field's declared type.
        View view = finder.findRequiredView(source, R.id.img_label1, "field 'imgLabel1' and method 'onViewClicked'");
        target.imgLabel1 = finder.castView(view, R.id.img_label1, "field 'imgLabel1'", ImageView.class);
        imgLabel1View = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. It then hands the clicked view
        // to onViewClicked, which must tell the five views apart by their ids, because all of them
        // share that one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPatientServer = finder.findRequiredViewAsType(source, R.id.tv_patient_server, "field 'tvPatientServer'", TextView.class);
        target.tvPatientTel = finder.findRequiredViewAsType(source, R.id.tv_patient_tel, "field 'tvPatientTel'", TextView.class);
        target.tvPatientAddress = finder.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
        target.linBaseMsg = finder.findRequiredViewAsType(source, R.id.lin_base_msg, "field 'linBaseMsg'", LinearLayout.class);
        // The local variable view is reused for each clickable view. Its previous value is already
        // saved in imgLabel1View, so overwriting it here loses nothing.
        view = finder.findRequiredView(source, R.id.img_label2, "field 'imgLabel2' and method 'onViewClicked'");
        target.imgLabel2 = finder.castView(view, R.id.img_label2, "field 'imgLabel2'", ImageView.class);
        imgLabel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPatentComplaint = finder.findRequiredViewAsType(source, R.id.tv_patent_complaint, "field 'tvPatentComplaint'", TextView.class);
        target.tvPatentHPC = finder.findRequiredViewAsType(source, R.id.tv_patent_HPC, "field 'tvPatentHPC'", TextView.class);
        target.tvPatentAnamnesis = finder.findRequiredViewAsType(source, R.id.tv_patent_anamnesis, "field 'tvPatentAnamnesis'", TextView.class);
        target.linHealthMsg = finder.findRequiredViewAsType(source, R.id.lin_health_msg, "field 'linHealthMsg'", LinearLayout.class);
        target.recycleview = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.imgVip = finder.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvClanName = finder.findRequiredViewAsType(source, R.id.tv_clan_name, "field 'tvClanName'", TextView.class);
        target.tvClanTel = finder.findRequiredViewAsType(source, R.id.tv_clan_tel, "field 'tvClanTel'", TextView.class);
        target.groupContent = finder.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", NestedScrollView.class);
        view = finder.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
        target.tvSendMsg = finder.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
        tvSendMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Example: a tap on tv_call reaches target.onViewClicked with the tv_call view as its
        // argument, the same path that the send message and record views take.
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * unbind must run at most once. After it, the five saved views are null, so a second call
     * would throw NullPointerException when it tries to clear the first listener.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below uses this
        // method's own reference to the activity.
        T target = this.target;

        super.unbind();

        // Nulling every bound field stops the activity from holding these views after unbinding.
        // Any code that touches them afterwards will see null.
        target.tvPatientName = null;
        target.tvPatientSex = null;
        target.tvPatientAge = null;
        target.imgLabel1 = null;
        target.tvPatientServer = null;
        target.tvPatientTel = null;
        target.tvPatientAddress = null;
        target.linBaseMsg = null;
        target.imgLabel2 = null;
        target.tvPatentComplaint = null;
        target.tvPatentHPC = null;
        target.tvPatentAnamnesis = null;
        target.linHealthMsg = null;
        target.recycleview = null;
        target.imgVip = null;
        target.imgHead = null;
        target.tvClanName = null;
        target.tvClanTel = null;
        target.groupContent = null;
        target.tvSendMsg = null;
        target.tvCall = null;
        target.tvRecord = null;

        // Each listener is removed before its saved view is dropped, because the view is needed to
        // call setOnClickListener(null).
        imgLabel1View.setOnClickListener(null);
        imgLabel1View = null;
        imgLabel2View.setOnClickListener(null);
        imgLabel2View = null;
        tvSendMsgView.setOnClickListener(null);
        tvSendMsgView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
    }
}

/*
 * Loads one order's health record into an editable form, lets the user change it, and posts it
 * back. initEventAndData reads the order id and three display texts from the starting intent and
 * calls request. On success, request replaces info with the loaded record and pushes it into the
 * views through setViewData. Text fields are copied back into info only at save time by
 * getViewDtataToInfo, while each group of option images writes its choice into info on every click
 * through its initXxx method. The shared info object is the one record that both directions of the
 * form work on, and saveHealthRecord sends it as JSON.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;

import java.util.HashMap;

import rx.schedulers.Schedulers;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.BaseResponeBean;
import alsatix.com.easyhomedoctor.bean.HealthRecordBean;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.network.RetrofitHelper;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * Fills the base activity's methods getLayout, initView and initEventAndData, and uses its mTitle,
 * getGson and loading dialog helpers; fields annotated with BindView are filled by ButterKnife
 * from the layout's view ids.
 */
public class HealthRecordAct extends BaseRxActivity {
	/**
	 * Free-text fields: setViewData copies each one from the loaded record and getViewDtataToInfo
	 * copies each one back, trimmed, before saving, so a field added here needs a line in both
	 * methods.
	 */
	@BindView(R.id.edit_fbgzcm)
	EditText editFbgzcm;
	@BindView(R.id.edit_grsj)
	EditText editGrsj;
	@BindView(R.id.edit_grsjg)
	EditText editGrsjg;
	@BindView(R.id.edit_grsjl)
	EditText editGrsjl;
	@BindView(R.id.edit_grsrys)
	EditText editGrsrys;
	@BindView(R.id.edit_grsyl)
	EditText editGrsyl;
	@BindView(R.id.edit_hyspo)
	EditText editHyspo;
	@BindView(R.id.edit_hysyn)
	EditText editHysyn;
	@BindView(R.id.edit_hysyz)
	EditText editHysyz;
	@BindView(R.id.edit_jkzd)
	EditText editJkzd;
	@BindView(R.id.edit_jzsf)
	EditText editJzsf;
	@BindView(R.id.edit_jzsfsy)
	EditText editJzsfsy;
	@BindView(R.id.edit_jzsm)
	EditText editJzsm;
	@BindView(R.id.edit_jzsmsy)
	EditText editJzsmsy;
	@BindView(R.id.edit_jzsxdjm)
	EditText editJzsxdjm;
	@BindView(R.id.edit_tcbmi)
	EditText editTcbmi;
	@BindView(R.id.edit_tcbp)
	EditText editTcbp;
	@BindView(R.id.edit_tcp)
	EditText editTcp;
	@BindView(R.id.edit_tcr)
	EditText editTcr;
	@BindView(R.id.edit_tct)
	EditText editTct;
	@BindView(R.id.edit_tctz)
	EditText editTctz;
	@BindView(R.id.edit_xzxt)
	EditText editXzxt;
	@BindView(R.id.edit_xzzy)
	EditText editXzzy;
	@BindView(R.id.edit_ywgms)
	EditText editYwgms;
	/**
	 * Option images grouped by shared prefix and numbered from 1; the number in each id is the
	 * value stored in info while that image is selected, and the selected state is the only place
	 * the view keeps the choice.
	 */
	@BindView(R.id.seclect_xzxl_1)
	ImageView seclectXzxl1;
	@BindView(R.id.seclect_xzxl_2)
	ImageView seclectXzxl2;
	@BindView(R.id.seclect_xzxl_3)
	ImageView seclectXzxl3;
	@BindView(R.id.select_fbdn_1)
	ImageView selectFbdn1;
	@BindView(R.id.select_fbdn_2)
	ImageView selectFbdn2;
	@BindView(R.id.select_fbgz_1)
	ImageView selectFbgz1;
	@BindView(R.id.select_fbgz_2)
	ImageView selectFbgz2;
	@BindView(R.id.select_fbhxy_1)
	ImageView selectFbhxy1;
	@BindView(R.id.select_fbhxy_2)
	ImageView selectFbhxy2;
	@BindView(R.id.select_fbly_1)
	ImageView selectFbly1;
	@BindView(R.id.select_fbly_2)
	ImageView selectFbly2;
	@BindView(R.id.select_fbly_3)
	ImageView selectFbly3;
	@BindView(R.id.select_fbpz_1)
	ImageView selectFbpz1;
	@BindView(R.id.select_fbpz_2)
	ImageView selectFbpz2;
	@BindView(R.id.select_fbpz_3)
	ImageView selectFbpz3;
	@BindView(R.id.select_fbpz_4)
	ImageView selectFbpz4;
	@BindView(R.id.select_fbsz_1)
	ImageView selectFbsz1;
	@BindView(R.id.select_fbsz_2)
	ImageView selectFbsz2;
	@BindView(R.id.select_gm_1)
	ImageView selectGm1;
	@BindView(R.id.select_gm_2)
	ImageView selectGm2;
	@BindView(R.id.select_gm_3)
	ImageView selectGm3;
	@BindView(R.id.select_gm_4)
	ImageView selectGm4;
	@BindView(R.id.select_jzszgj_1)
	ImageView selectJzszgj1;
	@BindView(R.id.select_jzszgj_2)
	ImageView selectJzszgj2;
	@BindView(R.id.select_jzx_1)
	ImageView selectJzx1;
	@BindView(R.id.select_jzx_2)
	ImageView selectJzx2;
	@BindView(R.id.select_jzx_3)
	ImageView selectJzx3;
	@BindView(R.id.select_pf_1)
	ImageView selectPf1;
	@BindView(R.id.select_pf_2)
	ImageView selectPf2;
	@BindView(R.id.select_pf_3)
	ImageView selectPf3;
	@BindView(R.id.select_pf_4)
	ImageView selectPf4;
	@BindView(R.id.select_pf_5)
	ImageView selectPf5;
	@BindView(R.id.select_pf_6)
	ImageView selectPf6;
	@BindView(R.id.select_pf_7)
	ImageView selectPf7;
	@BindView(R.id.select_qblb_1)
	ImageView selectQblb1;
	@BindView(R.id.select_qblb_2)
	ImageView selectQblb2;
	@BindView(R.id.select_sz_1)
	ImageView selectSz1;
	@BindView(R.id.select_sz_2)
	ImageView selectSz2;
	@BindView(R.id.select_szjl_1)
	ImageView selectSzjl1;
	@BindView(R.id.select_szjl_2)
	ImageView selectSzjl2;
	@BindView(R.id.select_szjl_3)
	ImageView selectSzjl3;
	@BindView(R.id.select_szjl_4)
	ImageView selectSzjl4;
	@BindView(R.id.select_szjl_5)
	ImageView selectSzjl5;
	@BindView(R.id.select_szjl_6)
	ImageView selectSzjl6;
	/**
	 * Read-only texts filled from intent extras rather than from the loaded record.
	 */
	@BindView(R.id.tv_patent_anamnesis)
	TextView tvPatentAnamnesis;
	@BindView(R.id.tv_patent_complaint)
	TextView tvPatentComplaint;
	@BindView(R.id.tv_patent_HPC)
	TextView tvPatentHPC;
	/**
	 * Order id from the intent; sent in the load request and written into info before saving.
	 */
	private String orderId;
	/**
	 * Record shared by the load, the click handlers and the save; it starts blank in
	 * initEventAndData and is replaced by the server's copy only when the load returns code 0.
	 */
	private HealthRecordBean.HealthRecordInfo info;
	/**
	 * Display-only values from the intent; getViewDtataToInfo never copies them into info, so they
	 * are not part of what saveHealthRecord sends.
	 */
	private String complaint;
	private String HPC;
	private String anamnesis;


	@Override
	protected void initView() {
		mTitle.setText("健康档案");
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_haealth_record;
	}

	@Override
	protected void initEventAndData() {
		// info has to exist before any click handler runs, because every initXxx reads and writes
		// it; creating it here gives clicks made before or without a successful load a record to
		// update.
		info = new HealthRecordBean.HealthRecordInfo();
		// getStringExtra returns null for an extra the caller did not put, and a null order id is
		// still placed in the request map.
		orderId = getIntent().getStringExtra("orderid");
		complaint = getIntent().getStringExtra("complaint");
		HPC = getIntent().getStringExtra("HPC");
		anamnesis = getIntent().getStringExtra("anamnesis");
		request(orderId);
	}

	private void request(String orderid) {
		// Every path of the subscription hides this dialog. The success callback hides it before
		// checking the response code; the error callback says so and closes the screen, so an
		// empty form is never saved over a record that could not be loaded.
		showLoadingDialog();
		// The request body is this map serialized to JSON, e.g. {"orderid":"123"} for order 123,
		// sent with the operation name findJkda.
		HashMap<String, String> map = new HashMap<>();

		map.put("orderid", orderid);
		// The callbacks touch views and the dialog, and bindToLifecycle ties them to this
		// activity's lifecycle so they stop once it is torn down.
		RetrofitHelper.getInstance(this)
				.getApi()
				.requestHealthRecord("findJkda", getGson().toJson(map))
				.compose(RxUtil.<HealthRecordBean>rxSchedulerHelper())
				.compose(this.bindToLifecycle())
				.unsubscribeOn(Schedulers.io())
				.subscribe(response -> {
							hideLoadingDialog();
							// Code 0 marks success; with any other code info stays the blank
							// record, no view is filled, and the server's message is shown.
							if (response.getRespCode() == 0) {
								// setViewData must come after this assignment because it reads
								// every value from info.
								info = response.getJkda();
								setViewData();
							} else {
								ToastUtils.showShortToast(response.getRespMsg());
							}
						},
						throwable -> {
							hideLoadingDialog();
							ToastUtils.showShortToast("网络不给力");
							finish();
						}
				);
	}

	/**
	 * Pushes the loaded record into the views: text fields by setText, and each option group
	 * through its initXxx with the stored number. When called with the value already in info, an
	 * initXxx skips its recursive clear and toggles that image, so for a stored Pf of 3 with pf_3
	 * unselected, case 3 selects it and stores "3". A stored 0, or any number the group has no
	 * image for, goes to default, which clears the whole group and stores an empty string. Because
	 * the cases toggle, an image ends selected only if it was unselected before this call.
	 */
	private void setViewData() {
		tvPatentAnamnesis.setText(anamnesis);
		tvPatentComplaint.setText(complaint);
		tvPatentHPC.setText(HPC);

		editGrsyl.setText(info.getGrsyl());//个人史
		editGrsrys.setText(info.getGrsrys());
		editGrsjl.setText(info.getGrsjl());
		editGrsj.setText(info.getGrsj());
		editGrsjg.setText(info.getGrsjg());
		editHysyz.setText(info.getHysyz());//婚姻史
		editHysyn.setText(info.getHysyn());
		editHyspo.setText(info.getHyspo());
		editJzsf.setText(info.getJzsf());//家族史
		editJzsfsy.setText(info.getJzsfsy());
		editJzsm.setText(info.getJzsm());
		editJzsmsy.setText(info.getJzsmsy());
		editJzsxdjm.setText(info.getJzsxdjm());
		editYwgms.setText(info.getYwgms());
		editTct.setText(info.getTct());//体格检查
		editTcp.setText(info.getTcp());
		editTcr.setText(info.getTcr());
		editTcbp.setText(info.getTcbp());
		editTctz.setText(info.getTctz());
		editTcbmi.setText(info.getTcbmi());
		editXzxt.setText(info.getXzxt());// 血糖
		editXzzy.setText(info.getXzzy());


		editFbgzcm.setText(info.getFbgzcm());
		editJkzd.setText(info.getJkzd());
		// The order of these calls does not matter: each one touches only its own images and its
		// own field of info.
		initSz(info.getSz());
		initPf(info.getPf());
		initGm(info.getGm());
		initQblb(info.getQblb());
		initJzx(info.getJzx());
		initFbhxy(info.getFbhxy());
		initFbly(info.getFbly());
		initFbgz(info.getFbgz());
		initFbpz(info.getFbpz());
		initFbdn(info.getFbdn());
		initFbsz(info.getFbsz());
		initJzszgj(info.getJzszgj());
		initSzjl(info.getSzjl());
		initXzxl(info.getXzxl());
	}

	/**
	 * Copies the form's text fields into info, trimmed, plus the application's id and the order
	 * id; option groups are not read here because their clicks have already stored them in info.
	 * An empty field is sent as an empty string.
	 */
	private void getViewDtataToInfo() {
		// The + "" concatenation yields a String whatever type getDdid returns; a numeric 42
		// becomes "42".
		info.setDdId(MyApplication.getInstance().getDdid() + "");
		info.setOrderid(orderId);
		info.setGrsyl(editGrsyl.getText().toString().trim());//个人史
		info.setGrsrys(editGrsrys.getText().toString().trim());
		info.setGrsjl(editGrsjl.getText().toString().trim());
		info.setGrsj(editGrsj.getText().toString().trim());
		info.setGrsjg(editGrsjg.getText().toString().trim());
		info.setHysyz(editHysyz.getText().toString().trim());//婚姻史
		info.setHysyn(editHysyn.getText().toString().trim());
		info.setHyspo(editHyspo.getText().toString().trim());
		info.setJzsf(editJzsf.getText().toString().trim());//家族史
		info.setJzsfsy(editJzsfsy.getText().toString().trim());
		info.setJzsm(editJzsm.getText().toString().trim());
		info.setJzsmsy(editJzsmsy.getText().toString().trim());
		info.setJzsxdjm(editJzsxdjm.getText().toString().trim());
		info.setYwgms(editYwgms.getText().toString().trim());
		info.setTct(editTct.getText().toString().trim());//体格检查
		info.setTcp(editTcp.getText().toString().trim());
		info.setTcr(editTcr.getText().toString().trim());
		info.setTcbp(editTcbp.getText().toString().trim());
		info.setTctz(editTctz.getText().toString().trim());
		info.setTcbmi(editTcbmi.getText().toString().trim());
		info.setXzxt(editXzxt.getText().toString().trim());// 血糖
		info.setXzzy(editXzzy.getText().toString().trim());

		info.setFbgzcm(editFbgzcm.getText().toString().trim());
		info.setJkzd(editJkzd.getText().toString().trim());
	}

	/**
	 * Shows the dialog, fills info from the form, then posts info as JSON under the operation name
	 * saveJkda; the form must be read before serialization or the typed text would be missing from
	 * the request.
	 */
	private void saveHealthRecord() {
		showLoadingDialog();
		getViewDtataToInfo();
		RetrofitHelper.getInstance(this)
				.getApi()
				.saveHealthRecord("saveJkda", getGson().toJson(info))
				.compose(RxUtil.<BaseResponeBean>rxSchedulerHelper())
				.compose(this.bindToLifecycle())
				.unsubscribeOn(Schedulers.io())
				.subscribe(response -> {
							// Both callbacks hide the dialog; on a network error nothing else
							// happens, so the screen stays open with the edits intact.
							hideLoadingDialog();
							// Only code 0 closes the screen; any other code keeps the form and its
							// edits so the user can try again after reading the server's message.
							if (response.getRespCode() == 0) {
								ToastUtils.showShortToast("保存成功");
								finish();
							} else {
								ToastUtils.showShortToast(response.getRespMsg());
							}
						},
						throwable -> hideLoadingDialog()
				);

	}





	// Each initXxx toggles one option of a single-choice group; a different
	// previously stored choice is cleared first by the recursive call.
	private void initSz(int option) {
		// Worked case: with Sz stored as 1 and option 2, the recursive call initSz(1) sees its
		// option equal to the stored value, skips the recursion, toggles sz_1 off and stores "".
		// Back here, case 2 toggles sz_2 on and stores "2". Clicking the stored option again skips
		// the recursion and toggles it off, storing "".
		if (info.getSz() != 0 && option != info.getSz()) {
			initSz(info.getSz());
		}
		switch (option) {
			case 1:
				selectSz1.setSelected(!selectSz1.isSelected());
				// Stores the option number as a string while its image is selected, and an empty
				// string after a toggle off.
				info.setSz(selectSz1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectSz2.setSelected(!selectSz2.isSelected());
				info.setSz(selectSz2.isSelected() ? option + "" : "");
				break;
			// Reached for 0 and for any number outside 1..2; it clears both images.
			default:
				selectSz1.setSelected(false);
				selectSz2.setSelected(false);
				info.setSz("");
		}
	}

	/**
	 * Same pattern with seven images; the recursion goes at most one level deep, because the inner
	 * call passes the stored value and its guard is then false.
	 */
	private void initPf(int option) {
		if (info.getPf() != 0 && option != info.getPf()) {
			initPf(info.getPf());
		}
		switch (option) {
			case 1:
				selectPf1.setSelected(!selectPf1.isSelected());
				info.setPf(selectPf1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectPf2.setSelected(!selectPf2.isSelected());
				info.setPf(selectPf2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectPf3.setSelected(!selectPf3.isSelected());
				info.setPf(selectPf3.isSelected() ? option + "" : "");
				break;
			case 4:
				selectPf4.setSelected(!selectPf4.isSelected());
				info.setPf(selectPf4.isSelected() ? option + "" : "");
				break;
			case 5:
				selectPf5.setSelected(!selectPf5.isSelected());
				info.setPf(selectPf5.isSelected() ? option + "" : "");
				break;
			case 6:
				selectPf6.setSelected(!selectPf6.isSelected());
				info.setPf(selectPf6.isSelected() ? option + "" : "");
				break;
			case 7:
				selectPf7.setSelected(!selectPf7.isSelected());
				info.setPf(selectPf7.isSelected() ? option + "" : "");
				break;
			// Numbers outside 1..7 land here and clear all seven images.
			default:
				selectPf1.setSelected(false);
				selectPf2.setSelected(false);
				selectPf3.setSelected(false);
				selectPf4.setSelected(false);
				selectPf5.setSelected(false);
				selectPf6.setSelected(false);
				selectPf7.setSelected(false);
				info.setPf("");
		}
	}

	/**
	 * Four options; e.g. with 4 stored, a click on gm_2 first toggles gm_4 off through the
	 * recursive call, then selects gm_2 and stores "2".
	 */
	private void initGm(int option) {
		if (info.getGm() != 0 && option != info.getGm()) {
			initGm(info.getGm());
		}
		switch (option) {
			case 1:
				selectGm1.setSelected(!selectGm1.isSelected());
				info.setGm(selectGm1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectGm2.setSelected(!selectGm2.isSelected());
				info.setGm(selectGm2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectGm3.setSelected(!selectGm3.isSelected());
				info.setGm(selectGm3.isSelected() ? option + "" : "");
				break;
			case 4:
				selectGm4.setSelected(!selectGm4.isSelected());
				info.setGm(selectGm4.isSelected() ? option + "" : "");
				break;
			default:
				selectGm1.setSelected(false);
				selectGm2.setSelected(false);
				selectGm3.setSelected(false);
				selectGm4.setSelected(false);
				info.setGm("");
		}
	}

	/**
	 * Three options; a stored 3 passed in from setViewData selects jzx_3 without clearing anything
	 * first.
	 */
	private void initJzx(int option) {
		if (info.getJzx() != 0 && option != info.getJzx()) {
			initJzx(info.getJzx());
		}
		switch (option) {
			case 1:
				selectJzx1.setSelected(!selectJzx1.isSelected());
				info.setJzx(selectJzx1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectJzx2.setSelected(!selectJzx2.isSelected());
				info.setJzx(selectJzx2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectJzx3.setSelected(!selectJzx3.isSelected());
				info.setJzx(selectJzx3.isSelected() ? option + "" : "");
				break;
			default:
				selectJzx1.setSelected(false);
				selectJzx2.setSelected(false);
				selectJzx3.setSelected(false);
				info.setJzx("");
		}
	}

	/**
	 * Two options; with nothing stored (0), the guard is false and a click only toggles the
	 * clicked image.
	 */
	private void initQblb(int option) {
		if (info.getQblb() != 0 && option != info.getQblb()) {
			initQblb(info.getQblb());
		}
		switch (option) {
			case 1:
				selectQblb1.setSelected(!selectQblb1.isSelected());
				info.setQblb(selectQblb1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectQblb2.setSelected(!selectQblb2.isSelected());
				info.setQblb(selectQblb2.isSelected() ? option + "" : "");
				break;
			default:
				selectQblb1.setSelected(false);
				selectQblb2.setSelected(false);
				info.setQblb("");
		}
	}

	/**
	 * Three options; a loaded value of 0 leaves all three unselected through the default branch.
	 */
	private void initXzxl(int option) {
		if (info.getXzxl() != 0 && option != info.getXzxl()) {
			initXzxl(info.getXzxl());
		}
		switch (option) {
			case 1:
				seclectXzxl1.setSelected(!seclectXzxl1.isSelected());
				info.setXzxl(seclectXzxl1.isSelected() ? option + "" : "");
				break;
			case 2:
				seclectXzxl2.setSelected(!seclectXzxl2.isSelected());
				info.setXzxl(seclectXzxl2.isSelected() ? option + "" : "");
				break;
			case 3:
				seclectXzxl3.setSelected(!seclectXzxl3.isSelected());
				info.setXzxl(seclectXzxl3.isSelected() ? option + "" : "");
				break;
			default:
				seclectXzxl1.setSelected(false);
				seclectXzxl2.setSelected(false);
				seclectXzxl3.setSelected(false);
				info.setXzxl("");
		}
	}

	/**
	 * Two options; switching from 1 to 2 leaves fbhxy_1 unselected and fbhxy_2 selected, with "2"
	 * stored.
	 */
	private void initFbhxy(int option) {
		if (info.getFbhxy() != 0 && option != info.getFbhxy()) {
			initFbhxy(info.getFbhxy());
		}
		switch (option) {
			case 1:
				selectFbhxy1.setSelected(!selectFbhxy1.isSelected());
				info.setFbhxy(selectFbhxy1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbhxy2.setSelected(!selectFbhxy2.isSelected());
				info.setFbhxy(selectFbhxy2.isSelected() ? option + "" : "");
				break;
			default:
				selectFbhxy1.setSelected(false);
				selectFbhxy2.setSelected(false);
				info.setFbhxy("");
		}
	}

	/**
	 * Three options, kept exclusive by the same recursive clear of the stored choice.
	 */
	private void initFbly(int option) {
		if (info.getFbly() != 0 && option != info.getFbly()) {
			initFbly(info.getFbly());
		}
		switch (option) {
			case 1:
				selectFbly1.setSelected(!selectFbly1.isSelected());
				info.setFbly(selectFbly1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbly2.setSelected(!selectFbly2.isSelected());
				info.setFbly(selectFbly2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectFbly3.setSelected(!selectFbly3.isSelected());
				info.setFbly(selectFbly3.isSelected() ? option + "" : "");
				break;
			default:
				selectFbly1.setSelected(false);
				selectFbly2.setSelected(false);
				selectFbly3.setSelected(false);
				info.setFbly("");
		}
	}

	/**
	 * Two options; a second click on the selected image clears the group to "".
	 */
	private void initFbgz(int option) {
		if (info.getFbgz() != 0 && option != info.getFbgz()) {
			initFbgz(info.getFbgz());
		}
		switch (option) {
			case 1:
				selectFbgz1.setSelected(!selectFbgz1.isSelected());
				info.setFbgz(selectFbgz1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbgz2.setSelected(!selectFbgz2.isSelected());
				info.setFbgz(selectFbgz2.isSelected() ? option + "" : "");
				break;
			default:
				selectFbgz1.setSelected(false);
				selectFbgz2.setSelected(false);
				info.setFbgz("");
		}
	}

	/**
	 * Two options following the same toggle-and-store rule.
	 */
	private void initFbdn(int option) {
		if (info.getFbdn() != 0 && option != info.getFbdn()) {
			initFbdn(info.getFbdn());
		}
		switch (option) {
			case 1:
				selectFbdn1.setSelected(!selectFbdn1.isSelected());
				info.setFbdn(selectFbdn1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbdn2.setSelected(!selectFbdn2.isSelected());
				info.setFbdn(selectFbdn2.isSelected() ? option + "" : "");
				break;
			default:
				selectFbdn1.setSelected(false);
				selectFbdn2.setSelected(false);
				info.setFbdn("");
		}
	}

	/**
	 * Four options; numbers outside 1..4 reach default and clear all four.
	 */
	private void initFbpz(int option) {
		if (info.getFbpz() != 0 && option != info.getFbpz()) {
			initFbpz(info.getFbpz());
		}
		switch (option) {
			case 1:
				selectFbpz1.setSelected(!selectFbpz1.isSelected());
				info.setFbpz(selectFbpz1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbpz2.setSelected(!selectFbpz2.isSelected());
				info.setFbpz(selectFbpz2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectFbpz3.setSelected(!selectFbpz3.isSelected());
				info.setFbpz(selectFbpz3.isSelected() ? option + "" : "");
				break;
			case 4:
				selectFbpz4.setSelected(!selectFbpz4.isSelected());
				info.setFbpz(selectFbpz4.isSelected() ? option + "" : "");
				break;
			default:
				selectFbpz1.setSelected(false);
				selectFbpz2.setSelected(false);
				selectFbpz3.setSelected(false);
				selectFbpz4.setSelected(false);
				info.setFbpz("");
		}
	}

	/**
	 * Two options; the stored string is "1", "2" or empty.
	 */
	private void initFbsz(int option) {
		if (info.getFbsz() != 0 && option != info.getFbsz()) {
			initFbsz(info.getFbsz());
		}
		switch (option) {
			case 1:
				selectFbsz1.setSelected(!selectFbsz1.isSelected());
				info.setFbsz(selectFbsz1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectFbsz2.setSelected(!selectFbsz2.isSelected());
				info.setFbsz(selectFbsz2.isSelected() ? option + "" : "");
				break;
			default:
				selectFbsz1.setSelected(false);
				selectFbsz2.setSelected(false);
				info.setFbsz("");
		}
	}

	/**
	 * Two options handled like the other two-image groups.
	 */
	private void initJzszgj(int option) {
		if (info.getJzszgj() != 0 && option != info.getJzszgj()) {
			initJzszgj(info.getJzszgj());
		}
		switch (option) {
			case 1:
				selectJzszgj1.setSelected(!selectJzszgj1.isSelected());
				info.setJzszgj(selectJzszgj1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectJzszgj2.setSelected(!selectJzszgj2.isSelected());
				info.setJzszgj(selectJzszgj2.isSelected() ? option + "" : "");
				break;
			default:
				selectJzszgj1.setSelected(false);
				selectJzszgj2.setSelected(false);
				info.setJzszgj("");
		}
	}

	/**
	 * Six options; e.g. with 5 stored, clicking szjl_1 toggles szjl_5 off, then selects szjl_1 and
	 * stores "1".
	 */
	private void initSzjl(int option) {
		if (info.getSzjl() != 0 && option != info.getSzjl()) {
			initSzjl(info.getSzjl());
		}
		switch (option) {
			case 1:
				selectSzjl1.setSelected(!selectSzjl1.isSelected());
				info.setSzjl(selectSzjl1.isSelected() ? option + "" : "");
				break;
			case 2:
				selectSzjl2.setSelected(!selectSzjl2.isSelected());
				info.setSzjl(selectSzjl2.isSelected() ? option + "" : "");
				break;
			case 3:
				selectSzjl3.setSelected(!selectSzjl3.isSelected());
				info.setSzjl(selectSzjl3.isSelected() ? option + "" : "");
				break;
			case 4:
				selectSzjl4.setSelected(!selectSzjl4.isSelected());
				info.setSzjl(selectSzjl4.isSelected() ? option + "" : "");
				break;
			case 5:
				selectSzjl5.setSelected(!selectSzjl5.isSelected());
				info.setSzjl(selectSzjl5.isSelected() ? option + "" : "");
				break;
			case 6:
				selectSzjl6.setSelected(!selectSzjl6.isSelected());
				info.setSzjl(selectSzjl6.isSelected() ? option + "" : "");
				break;
			default:
				selectSzjl1.setSelected(false);
				selectSzjl2.setSelected(false);
				selectSzjl3.setSelected(false);
				selectSzjl4.setSelected(false);
				selectSzjl5.setSelected(false);
				selectSzjl6.setSelected(false);
				info.setSzjl("");
		}
	}

	/**
	 * ButterKnife attaches a click listener for each listed id to this method, so an option added
	 * to the layout needs both an entry here and a case below; an id that is listed but has no
	 * case reaches the switch and does nothing.
	 */
	@OnClick({R.id.tv_save, R.id.select_qblb_1, R.id.select_qblb_2,R.id.select_jzx_1, R.id.select_jzx_2, R.id.select_jzx_3, R.id.seclect_xzxl_1,
			R.id.seclect_xzxl_2, R.id.seclect_xzxl_3, R.id.select_fbhxy_1, R.id.select_fbhxy_2, R.id.select_fbly_1,
			R.id.select_fbly_2, R.id.select_fbly_3, R.id.select_fbgz_1, R.id.select_fbgz_2,R.id.select_fbdn_1,
			R.id.select_fbdn_2,R.id.select_fbpz_1,R.id.select_fbpz_2,R.id.select_fbpz_3,R.id.select_fbpz_4,
			R.id.select_fbsz_1,R.id.select_fbsz_2,
			R.id.select_jzszgj_1,R.id.select_jzszgj_2,R.id.select_szjl_1,R.id.select_szjl_2,R.id.select_szjl_3,
			R.id.select_szjl_4,R.id.select_szjl_5,R.id.select_szjl_6,R.id.select_sz_1,
			R.id.select_sz_2,R.id.select_pf_1,R.id.select_pf_2,R.id.select_pf_3,R.id.select_pf_4,R.id.select_pf_5,
			R.id.select_pf_6,R.id.select_pf_7,R.id.select_gm_1,R.id.select_gm_2,R.id.select_gm_3,R.id.select_gm_4

	})
	public void onViewClicked(View view) {
		// Each image id maps to its group's initXxx with the number taken from the id, so the
		// click toggles that image and stores or clears that number; tv_save starts the save.
		switch (view.getId()) {
			case R.id.tv_save:
				saveHealthRecord();
				break;
			case R.id.select_qblb_1:
				initQblb(1);
				break;
			case R.id.select_qblb_2:
				initQblb(2);
				break;
			case R.id.select_jzx_1:
				initJzx(1);
				break;
			case R.id.select_jzx_2:
				initJzx(2);
				break;
			case R.id.select_jzx_3:
				initJzx(3);
				break;
			case R.id.seclect_xzxl_1:
				initXzxl(1);
				break;
			case R.id.seclect_xzxl_2:
				initXzxl(2);
				break;
			case R.id.seclect_xzxl_3:
				initXzxl(3);
				break;
			case R.id.select_fbhxy_1:
				initFbhxy(1);
				break;
			case R.id.select_fbhxy_2:
				initFbhxy(2);
				break;
			case R.id.select_fbly_1:
				initFbly(1);
				break;
			case R.id.select_fbly_2:
				initFbly(2);
				break;
			case R.id.select_fbly_3:
				initFbly(3);
				break;
			case R.id.select_fbgz_1:
				initFbgz(1);
				break;
			case R.id.select_fbgz_2:
				initFbgz(2);
				break;
			case R.id.select_fbdn_1:
				initFbdn(1);
				break;
			case R.id.select_fbdn_2:
				initFbdn(2);
				break;
			case R.id.select_fbpz_1:
				initFbpz(1);
				break;
			case R.id.select_fbpz_2:
				initFbpz(2);
				break;
			case R.id.select_fbpz_3:
				initFbpz(3);
				break;
			case R.id.select_fbpz_4:
				initFbpz(4);
				break;
			case R.id.select_fbsz_1:
				initFbsz(1);
				break;
			case R.id.select_fbsz_2:
				initFbsz(2);
				break;
			case R.id.select_jzszgj_1:
				initJzszgj(1);
				break;
			case R.id.select_jzszgj_2:
				initJzszgj(2);
				break;
			case R.id.select_szjl_1:
				initSzjl(1);
				break;
			case R.id.select_szjl_2:
				initSzjl(2);
				break;
			case R.id.select_szjl_3:
				initSzjl(3);
				break;
			case R.id.select_szjl_4:
				initSzjl(4);
				break;
			case R.id.select_szjl_5:
				initSzjl(5);
				break;
			case R.id.select_szjl_6:
				initSzjl(6);
				break;
			case R.id.select_sz_1:
				initSz(1);
				break;
			case R.id.select_sz_2:
				initSz(2);
				break;
			case R.id.select_pf_1:
				initPf(1);
				break;
			case R.id.select_pf_2:
				initPf(2);
				break;
			case R.id.select_pf_3:
				initPf(3);
				break;
			case R.id.select_pf_4:
				initPf(4);
				break;
			case R.id.select_pf_5:
				initPf(5);
				break;
			case R.id.select_pf_6:
				initPf(6);
				break;
			case R.id.select_pf_7:
				initPf(7);
				break;
			// Cases for a group need not sit next to their ids in the annotation; each id only has
			// to appear in both places.
			case R.id.select_gm_1:
				initGm(1);
				break;
			case R.id.select_gm_2:
				initGm(2);
				break;
			case R.id.select_gm_3:
				initGm(3);
				break;
			case R.id.select_gm_4:
				initGm(4);
				break;

		}
	}
}

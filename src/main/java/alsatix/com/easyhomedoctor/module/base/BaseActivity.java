package alsatix.com.easyhomedoctor.module.base;

/**
 * Base of the screens that use no Rx lifecycle (AboutUsAty, MessageContentAty): the same layout,
 * binding and toolbar as BaseRxActivity.
 */
public abstract class BaseActivity extends BaseRxActivity {
}

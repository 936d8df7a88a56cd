/*
 * Int constants for the type query of UserService.getSms, grouped by @IntDef so that lint flags
 * other ints passed where the annotation is applied. With SOURCE retention the annotation is
 * dropped at compile time, so nothing is checked at runtime.
 */
package wiki.qdc.smarthome.data.remote.param;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        SmsTypeParam.REGISTER,
        SmsTypeParam.MODIFY_PSW,
        SmsTypeParam.BIND_PHONE
})
@Retention(RetentionPolicy.SOURCE)
public @interface SmsTypeParam {
    /**
     * 1、注册
     */
    public static final int REGISTER = 1;

    /**
     * 2、修改密码
     */
    public static final int MODIFY_PSW = 2;

    /**
     * 3、绑定手机
     */
    public static final int BIND_PHONE = 3;

}

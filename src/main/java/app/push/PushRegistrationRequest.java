package app.push;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for AdApiService.updateFcmToken. Gson writes the fields as device_id, fcm and
 * package, and by default it leaves out fields that are null.
 */
public class PushRegistrationRequest {

    // 定义 deviceId 字段，使用 @SerializedName("device_id") 指定 JSON 字段名为 device_id
    @SerializedName("device_id")
    public String deviceId;

    // 定义 fcmToken 字段，使用 @SerializedName("fcm") 指定 JSON 字段名为 fcm
    @SerializedName("fcm")
    public String fcmToken;

    // 定义 packageName 字段，使用 @SerializedName("package") 指定 JSON 字段名为 package
    @SerializedName("package")
    public String packageName;

    // setDeviceId 方法，接受一个 String 类型的参数，将其设置为 deviceId 的值
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    // setFcmToken 方法，接受一个 String 类型的参数，将其设置为 fcmToken 的值
    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    // setPackageName 方法，接受一个 String 类型的参数，将其设置为 packageName 的值
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

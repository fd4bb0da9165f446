package app.network;

import j.r.a.a_2;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/*
*
* 这个类用于创建 Retrofit 实例
* */
public class ApiClient {
    /**
     * Must hold a full URL ending in "/" before createRetrofit runs, because Retrofit rejects the
     * empty default.
     */
    public static String baseUrl = "";
    public static String imageBaseUrl = "";

    // 根据基础链接创建 Retrofit 实例
    public static Retrofit createRetrofit() {

        // 创建一个 HttpLoggingInterceptor 对象

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // 设置日志记录级别为 NONE，表示不记录任何日志信息

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // 创建一个 Retrofit.Builder 对象，用于创建 Retrofit 实例

        Retrofit.Builder builder = new Retrofit.Builder();

        // The URL is read when the instance is built, so later changes to baseUrl only affect new
        // instances.
        builder.baseUrl(baseUrl);

        // 创建调用适配器工厂

        a_2 rxAdapter = a_2.a();

        // 将调用适配器工厂添加到 Retrofit.Builder 中

        builder.addCallAdapterFactory(rxAdapter);

        // 构建一个 Retrofit 实例，并将其返回
        return builder.build();
    }
}

package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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

        // 创建 Gson 转换器工厂

        GsonConverterFactory converterFactory = GsonConverterFactory.create();

        // 将转换器工厂添加到 Retrofit.Builder 中

        builder.addConverterFactory(converterFactory);

        // 构建一个 Retrofit 实例，并将其返回
        return builder.build();
    }
}

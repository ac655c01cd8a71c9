package co.bribenix.funcoffee.net;

import co.bribenix.funcoffee.entitys.CheckUpdataEntity;
import co.bribenix.funcoffee.entitys.CoffeeMenuDBNet;
import co.bribenix.funcoffee.entitys.CountryCoffeeEntity;
import co.bribenix.funcoffee.entitys.FeedBacks;
import co.bribenix.funcoffee.entitys.LanguageDBNet;
import co.bribenix.funcoffee.entitys.ProductToolEntity;
import co.bribenix.funcoffee.entitys.SettingResourcesNet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用途：使用retrofit加载网络
 */
public interface RetrofitInterface {
    //获取菜单栏信息
    @GET("Category/GetAllCategory?")
    Call<CoffeeMenuDBNet> loadMenuInfo();
    //进行产品信息的同步
    @GET("Products/SynchronousProduct")
    Call<ProductToolEntity> getSynchronousProduct();
    //进行国家产品信息的同步
    @GET("Products/SynchronousSingleProduct")
    Call<CountryCoffeeEntity> loadCountryCoffee();
    //检查版本更新
    @GET("Common/GetLatestVersion?")
    Call<CheckUpdataEntity> loadCheckUpdata();
    //提交反馈信息
    @POST("Common/CreateFeedbacks")
    Call<FeedBacks> loadFeedbacks(@Query("UserName") String name, @Query("Email") String Email, @Query("Introduce") String Introduce);
    //获取全部语言版本
    @GET("Common/GetAllLanguage")
    Call<LanguageDBNet> loadLanguage();
    //加载界面语言资源
    @GET("Common/GetResources")
    Call<SettingResourcesNet> loadLanguageResources();


}

/*
 * Runs a data refresh each time it receives an intent: it asks the server for a data version
 * number and compares it with the one saved in shared preferences under "versionCode". If the two
 * match, it posts DataServiceEntity(3) and loads nothing. Otherwise it clears the local database
 * and starts three fetches: the language list, the settings texts, and a chain that loads menu,
 * then products, then country coffee. Only the last link of that chain saves the new version and
 * posts 3; a failure at any checked step posts 1. The versionCode field carries the server number
 * from the check callback to the end of the chain.
 */
package co.bribenix.funcoffee.service;

import android.app.IntentService;
import android.content.Intent;

import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.entitys.CheckUpdataEntity;
import co.bribenix.funcoffee.entitys.CoffeeMenuDBNet;
import co.bribenix.funcoffee.entitys.CountryCoffeeEntity;
import co.bribenix.funcoffee.entitys.LanguageDBNet;
import co.bribenix.funcoffee.entitys.ProductToolEntity;
import co.bribenix.funcoffee.entitys.SettingResourcesNet;
import co.bribenix.funcoffee.entitys.eventbusEntity.DataServiceEntity;
import co.bribenix.funcoffee.net.MyCallBack;
import co.bribenix.funcoffee.net.RetrofitManager;
import co.bribenix.funcoffee.utils.SharedUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class DataService extends IntentService {
    /**
     * Holds the stored number during the comparison, then the server number until
     * loadCountryCoffee writes it to preferences.
     */
    private int versionCode;

    public DataService() {
        super("DataService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // enqueue returns at once, so this method ends before any response arrives; the callbacks
        // keep using this instance and its versionCode field.
        checkUpdata();
    }

/*
    每次启动都去检查更新
      如果和本地 本次更新号相同 还是发送成功 {DataServiceEntity}
        加载语言依然可以实现
    */
    private void checkUpdata() {


        RetrofitManager.getInstance().loadCheckUpdata().enqueue(new MyCallBack<CheckUpdataEntity>() {
            @Override
            public void onFailure(Call<CheckUpdataEntity> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new DataServiceEntity(1));
            }

            @Override
            public void onResponse(Call<CheckUpdataEntity> call, Response<CheckUpdataEntity> response) {
                super.onResponse(call, response);
                CheckUpdataEntity checkUpdataEntity = response.body();
                if (checkUpdataEntity != null) {
                    // The default is -1 when nothing has been saved yet. On a first run the server
                    // number is compared with -1, so the refresh branch is taken. For example,
                    // stored 4 and server 5 refreshes; stored 5 and server 5 posts 3 straight
                    // away.
                    versionCode = (int) SharedUtils.get(getApplicationContext(), "versionCode", -1);
                    if (checkUpdataEntity.getData() == versionCode) {
                        EventBus.getDefault().post(new DataServiceEntity(3));
                    } else {
                        // Kept only in memory here. If the chain stops early, preferences still
                        // hold the old number, and the next start refreshes again.
                        versionCode = checkUpdataEntity.getData();
                        // The clear comes before the fetches are started, so every insert below
                        // lands after it.
                        CoffeeDbHelpter.clearAll();
                        // These three fetches are started together. Only the chain begun by
                        // getAllCoffeeMenu posts 3. The language and settings results are not
                        // awaited, so 3 can be posted before they are stored.
                        getLanguage();
                        getSettingLanguage();
                        getAllCoffeeMenu();
                    }
                } else {
                    // Retrofit gives a null body for an error status, so this case is handled like
                    // a network failure.
                    EventBus.getDefault().post(new DataServiceEntity(1));
                }
            }
        });


    }

    /*
        加载设置里要替换的界面语言
      */
    private void getSettingLanguage() {
        RetrofitManager.getInstance().loadLanguageResources().enqueue(new MyCallBack<SettingResourcesNet>() {
            @Override
            public void onResponse(Call<SettingResourcesNet> call, Response<SettingResourcesNet> response) {
                super.onResponse(call, response);
                SettingResourcesNet settingdata = response.body();
                // A missing body or data leaves the settings rows unwritten. Only this fetch's
                // onResponse is overridden, and it posts no event.
                if (settingdata != null && settingdata.getData() != null) {
                    CoffeeDbHelpter.insertSettingResources(settingdata.getData());
                }
            }
        });
    }


    /*
        加载支持的各种语言
      */
    private void getLanguage() {
        RetrofitManager.getInstance().loadLanguage().enqueue(new MyCallBack<LanguageDBNet>() {
            @Override
            public void onResponse(Call<LanguageDBNet> call, Response<LanguageDBNet> response) {
                super.onResponse(call, response);
                LanguageDBNet languageDBNet = response.body();
                if (languageDBNet != null && languageDBNet.getData() != null) {
                    CoffeeDbHelpter.insertlanguageDBList(languageDBNet.getData());
                }
            }

            @Override
            public void onFailure(Call<LanguageDBNet> call, Throwable t) {
                super.onFailure(call, t);
                // This posts 1 independently of the menu chain, which may still go on to post 3,
                // so listeners can receive both events.
                EventBus.getDefault().post(new DataServiceEntity(1));
            }
        });
    }


    /*
    加载所有产品化的menu
 */
    private void getAllCoffeeMenu() {
        RetrofitManager.getInstance().loadMenuInfo().enqueue(new MyCallBack<CoffeeMenuDBNet>() {
            @Override
            public void onResponse(Call<CoffeeMenuDBNet> call, Response<CoffeeMenuDBNet> response) {
                super.onResponse(call, response);
                CoffeeMenuDBNet menuInfo = response.body();
                if (menuInfo != null && menuInfo.getData() != null) {
                    CoffeeDbHelpter.insertMenuList(menuInfo.getData());
                    // The product fetch starts only after the menu rows have been inserted.
                    getSynchronousProduct();
                } else {
                    // An error status brings no body: the chain stops, so the version is not
                    // stored over missing menu rows.
                    EventBus.getDefault().post(new DataServiceEntity(1));
                }
            }

            @Override
            public void onFailure(Call<CoffeeMenuDBNet> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new DataServiceEntity(1));
            }
        });
    }


    //    加载所有产品
    private void getSynchronousProduct() {

        // Menu, then products, then country coffee always run in that order. Any network failure
        // or error status stops the chain with event 1.
        RetrofitManager.getInstance().getSynchronousProduct().enqueue(new MyCallBack<ProductToolEntity>() {
            @Override
            public void onResponse(Call<ProductToolEntity> call, Response<ProductToolEntity> response) {
                super.onResponse(call, response);
                ProductToolEntity ptEntity = response.body();
                if (ptEntity != null && ptEntity.getData() != null) {
                    // All three lists come from one response and are inserted before the country
                    // step starts.
                    CoffeeDbHelpter.inserCoffeeItem(ptEntity.getData().getProduct());
                    CoffeeDbHelpter.inserProductSteps(ptEntity.getData().getProductStep());
                    CoffeeDbHelpter.inserProductStructures(ptEntity.getData().getProductStructure());
                    loadCountryCoffee();
                } else {
                    EventBus.getDefault().post(new DataServiceEntity(1));
                }
            }

            @Override
            public void onFailure(Call<ProductToolEntity> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new DataServiceEntity(1));
            }
        });

    }

  /*
    加载各个国家咖啡
 */

    private void loadCountryCoffee() {
        RetrofitManager.getInstance().loadCountryCoffee().enqueue(new MyCallBack<CountryCoffeeEntity>() {
            @Override
            public void onFailure(Call<CountryCoffeeEntity> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new DataServiceEntity(1));
            }

            @Override
            public void onResponse(Call<CountryCoffeeEntity> call, Response<CountryCoffeeEntity> response) {
                super.onResponse(call, response);
                CountryCoffeeEntity countryCoffeeEntity = response.body();
                if (countryCoffeeEntity != null && countryCoffeeEntity.getData() != null) {
                    CountryCoffeeEntity.DataEntity data = countryCoffeeEntity.getData();
                    // Each part is stored only when present. A missing part is skipped and does
                    // not count as a failure.
                    if (data.getContinents() != null) {
                        CoffeeDbHelpter.insertContientDB(data.getContinents());
                    }
                    if (data.getSingleProduct() != null) {
                        CoffeeDbHelpter.insertcountryCoffees(data.getSingleProduct());
                    }
                    if (data.getProductProperty() != null) {
                        CoffeeDbHelpter.insertCountryCoffeeInfoDBs(data.getProductProperty());
                    }
                    // Saved only after menu, products and country data all arrived. The next start
                    // that gets the same server number then skips the refresh.
                    SharedUtils.put(getApplicationContext(), "versionCode", versionCode);
                    EventBus.getDefault().post(new DataServiceEntity(3));
                } else {
                    // An error status brings no body: nothing was stored, so the sync failed.
                    EventBus.getDefault().post(new DataServiceEntity(1));
                }
            }
        });
    }


}

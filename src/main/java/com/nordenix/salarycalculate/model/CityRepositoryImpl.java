/*
 * Loads the list of City records from the cloud store as an RxJava Single, through one lazily
 * created shared instance. Each subscription runs a new query capped at 500 rows and sorted by
 * cityId. The result list, or the error, is passed to the subscriber from the background callback.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;
import rx.SingleSubscriber;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.util.LogUtil;

import java.util.List;

// 定义城市名字的数据实现层，使用懒汉式单例模式构建单例模式
public class CityRepositoryImpl implements CityRepository {
    /**
     * Volatile, so the unlocked first read sees a complete object.
     */
    private static volatile CityRepositoryImpl instance;

    private CityRepositoryImpl() {
    }

    public static CityRepositoryImpl getInstance() {
        if (instance == null)
            synchronized (CityRepositoryImpl.class) {
                if (instance == null)
                    instance = new CityRepositoryImpl();
            }
        return instance;
    }

    // 实现获取城市列表的过程组装与逻辑处理
    @Override
    public Single<List<City>> getCityList() {
        return Single.create(new Single.OnSubscribe<List<City>>() {
            @Override
            public void call(final SingleSubscriber<? super List<City>> emitter) {
                AVQuery<City> query = AVObject.getQuery(City.class);
                // At most 500 cities come back; any rows past the 500th in cityId order are not
                // returned.
                query.limit(500);
                query.orderByAscending("cityId");
                query.findInBackground(new FindCallback<City>() {
                    @Override
                    public void done(List<City> list, AVException e) {
                        // Any non-null list, even an empty one, counts as success. Only a null
                        // list falls through to the error branches.
                        if (list != null) {
                            LogUtil.logDebug(list.toString());
                            emitter.onSuccess(list);
                        } else if (e != null) {
                            LogUtil.logThrowable(e);
                            emitter.onError(e);
                        } else {
                            LogUtil.logDebug("Get city list error", new Object[0]);
                            emitter.onError(new Exception("Get city list error"));
                        }
                    }
                });
            }
        });
    }
}

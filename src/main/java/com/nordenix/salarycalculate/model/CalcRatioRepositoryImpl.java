/*
 * Loads the CalcRatio record for a city id from the cloud store and delivers it as an RxJava
 * Single. getInstance hands out one shared instance. Subscribing starts the query, and the
 * callback converts the ratio strings to BigDecimal before emitting, or emits the failure.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;
import rx.SingleSubscriber;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.util.LogUtil;

// 定义要进行的计算的各项比率的数据层实现，使用懒汉式单例模式构建单例模式
public class CalcRatioRepositoryImpl implements CalcRatioRepository {
    /**
     * Volatile, so the unlocked null check never observes a partly built instance.
     */
    private static volatile CalcRatioRepositoryImpl instance;

    private CalcRatioRepositoryImpl() {
    }

    public static CalcRatioRepositoryImpl getInstance() {
        // Double-checked: only callers that see null take the lock, and the inner check keeps a
        // single instance when two threads race.
        if (instance == null)
            synchronized (CityRepositoryImpl.class) {
                if (instance == null)
                    instance = new CalcRatioRepositoryImpl();
            }
        return instance;
    }

    // 实现获取比率业务的逻辑
    @Override
    public Single<CalcRatio> getCalcRatio(final String cityId) {
        // The query is built and started inside call, not when getCalcRatio is called.
        return Single.create(new Single.OnSubscribe<CalcRatio>() {
            @Override
            public void call(final SingleSubscriber<? super CalcRatio> emitter) {
                AVQuery<CalcRatio> query = AVObject.getQuery(CalcRatio.class);
                // Ratios are keyed by city alone, so one record serves every year for that city.
                query.whereEqualTo("cityId", cityId);
                query.getFirstInBackground(new GetCallback<CalcRatio>() {
                    @Override
                    public void done(CalcRatio calcRatio, AVException e) {
                        // A non-null record is emitted even when e is also set. The library's
                        // exception is preferred over the generic one, which is only made when
                        // both are null.
                        if (calcRatio != null) {
                            LogUtil.logDebug(calcRatio.toString());
                            // Parse before emitting so receivers see numeric ratios; a missing or
                            // non-numeric field is an error.
                            try {
                                calcRatio.transform();
                            } catch (RuntimeException ex) {
                                emitter.onError(ex);
                                return;
                            }
                            emitter.onSuccess(calcRatio);
                        } else if (e != null) {
                            LogUtil.logThrowable(e);
                            emitter.onError(e);
                        } else {
                            LogUtil.logDebug("Does not exist this city", new Object[0]);
                            emitter.onError(new Exception("Does not exist this city's calcRatio"));
                        }
                    }
                });
            }
        });
    }
}

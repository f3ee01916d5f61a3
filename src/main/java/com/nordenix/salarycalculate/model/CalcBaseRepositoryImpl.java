/*
 * Fetches one CalcBase record from the cloud store by city id and year and hands it over through
 * an RxJava Single. getInstance returns one shared instance. Each subscription runs a fresh query,
 * and its callback either parses the record's string fields into numbers and emits it, or emits an
 * error.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;
import rx.SingleSubscriber;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.util.LogUtil;

// 定义要进行的计算的基准值的数据实现层，使用懒汉式单例模式构建单例模式
public class CalcBaseRepositoryImpl implements CalcBaseRepository {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile CalcBaseRepositoryImpl instance;

    private CalcBaseRepositoryImpl() {
    }

    public static CalcBaseRepositoryImpl getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null)
            synchronized (CityRepositoryImpl.class) {
                if (instance == null)
                    instance = new CalcBaseRepositoryImpl();
            }
        return instance;
    }

    // 请求与实现获取基准值业务逻辑
    @Override
    public Single<CalcBase> getCalcBase(final String cityId, final String year) {
        // The query is built and started inside call, not when getCalcBase itself is called.
        return Single.create(new Single.OnSubscribe<CalcBase>() {
            @Override
            public void call(final SingleSubscriber<? super CalcBase> emitter) {
                AVQuery<CalcBase> query = AVObject.getQuery(CalcBase.class);
                // Both filters must match, so the record is picked by the city and year pair.
                // getFirstInBackground yields at most one row even if several match.
                query.whereEqualTo("cityId", cityId);
                query.whereEqualTo("year", year);
                query.getFirstInBackground(new GetCallback<CalcBase>() {
                    @Override
                    public void done(CalcBase calcBase, AVException e) {
                        // The record is tested before the error, so a returned record wins even if
                        // an exception is also passed. With neither, the last branch reports that
                        // no record exists.
                        if (calcBase != null) {
                            LogUtil.logDebug(calcBase.toString());
                            // transform must run before emitting so receivers get parsed numbers,
                            // not field defaults; a missing or non-numeric field is an error.
                            try {
                                calcBase.transform();
                            } catch (RuntimeException ex) {
                                emitter.onError(ex);
                                return;
                            }
                            emitter.onSuccess(calcBase);
                        } else if (e != null) {
                            LogUtil.logThrowable(e);
                            emitter.onError(e);
                        } else {
                            LogUtil.logDebug("Does not exist this city's calcBase", new Object[0]);
                            emitter.onError(new Exception("Does not exist this city's calcBase"));
                        }
                    }
                });
            }
        });
    }
}

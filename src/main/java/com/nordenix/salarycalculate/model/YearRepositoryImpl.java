/*
 * Loads the Year records from the cloud store as an RxJava Single, through one lazily created
 * shared instance. The query is built and started only when the Single is subscribed, and the
 * background callback emits either the list or an error.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;
import rx.SingleSubscriber;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.nordenix.salarycalculate.model.bean.Year;
import com.nordenix.salarycalculate.util.LogUtil;

import java.util.List;

public class YearRepositoryImpl implements YearRepository {
    // 单例模式的创建
    private static volatile YearRepositoryImpl instance;

    private YearRepositoryImpl() {
    }

    public static YearRepositoryImpl getInstance() {
        // Checked twice so that the lock is only taken while the instance is still null, and a
        // race between threads still creates exactly one.
        if (null == instance) {
            synchronized (YearRepositoryImpl.class) {
                if (null == instance) {
                    instance = new YearRepositoryImpl();
                }
            }
        }

        return instance;
    }

    @Override
    public Single<List<Year>> getYearList() {
        return Single.create(new Single.OnSubscribe<List<Year>>() {
            @Override
            public void call(final SingleSubscriber<? super List<Year>> emitter) {
                // 查询条件中添加限制语句，最大为500，按年份降序排列
                AVQuery<Year> query = AVObject.getQuery(Year.class);
                query.limit(500);
                query.orderByDescending("year");
                // 在后台启动查询，通过回调发出结果
                query.findInBackground(new FindCallback<Year>() {
                    @Override
                    public void done(List<Year> yearList, AVException e) {
                        // An empty but non-null list is still a success. A null list yields the
                        // library's exception if one was passed, otherwise a generic one.
                        if (null != yearList) {
                            LogUtil.logDebug(yearList.toString());

                            emitter.onSuccess(yearList);
                        } else if (null != e) {
                            LogUtil.logThrowable(e);

                            emitter.onError(e);
                        } else {
                            LogUtil.logDebug("Get year list error", new Object[0]);

                            emitter.onError(new Exception("Get year list error"));
                        }
                    }
                });
            }
        });
    }
}

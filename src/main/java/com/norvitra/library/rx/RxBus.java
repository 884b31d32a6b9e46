/*
 * Process-wide event bus keyed by event name. Each register call creates its own PublishSubject
 * under that name, post pushes one value to every subject for the name, and unregister removes one
 * subject, dropping the name once none remain. register and unregister are synchronized, while
 * post reads the concurrent map without the lock. Subjects only see posts made after they
 * register.
 */
package com.norvitra.library.rx;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.i;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 传递事件的总线
 */
public class RxBus {
    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();

    private RxBus() {
    }

    /**
     * Synchronized lazy creation makes every caller share one bus.
     */
    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 注册事件
     *
     * @param eventName 事件源名称
     * @return Observable
     */
    public synchronized <T> Observable<T> register(@NonNull Object eventName) {
        List<Subject> subjects = subjectMap.get(eventName);
        if (subjects == null) {
            // A copy-on-write list lets post go on while a handler unregisters.
            subjects = new CopyOnWriteArrayList<>();
            subjectMap.put(eventName, subjects);
        }
        // A new subject is made for each call, so two registrations for one name each receive
        // every post independently and can be removed one at a time.
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);
        i.c("register:" + eventName + ", size:" + subjects.size());
        return subject;
    }

    /**
     * 注销事件
     *
     * @param eventName 事件源名称
     */
    public synchronized RxBus unregister(@NonNull Object eventName,
                            @NonNull Observable<?> observable) {
        List<Subject> subjects = subjectMap.get(eventName);
        if (subjects != null) {
            // Removal matches the exact observable returned from register; any other observable
            // for the same name removes nothing.
            subjects.remove((Subject) observable);
            if (isEmpty(subjects)) {
                subjectMap.remove(eventName);
                i.c("unregister:" + eventName + ", size:" + subjects.size());
            }
        }
        return getInstance();
    }

    /**
     * 触发消息传递事件
     */
    public void post(@NonNull String eventName) {
        // A post without a payload sends an empty string as the value.
        post(eventName, "");
    }

    /**
     * 触发消息传递事件
     *
     * @param eventName 事件源名称
     */
    public void post(@NonNull Object eventName, @NonNull Object o) {
        i.c("postEvent: " + eventName);
        List<Subject> subjects = subjectMap.get(eventName);
        if (!isEmpty(subjects)) {
            for (Subject subject : subjects) {
                subject.onNext(o);
                i.c("onEvent: " + eventName);
            }
        }
    }

    /**
     * 判断是否有订阅者
     */
    public static boolean isEmpty(Collection<Subject> subjects) {
        return subjects == null || subjects.isEmpty();
    }
}

/*
 * Supplies a reusable Rx transformer that moves an Observable's work onto the io scheduler and
 * delivers its items on the Android main thread.
 */
package alsatix.com.easyhomedoctor.uitls;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {
    /**
     * Requests run on the io scheduler; their results come back on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Error handler for RxManager's event subscriptions; it only prints the trace, so errors never
 * reach RxJava's default handler.
 */
package com.norvitra.library.rx;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final RxManager rxManager;

    ErrorConsumer(RxManager rxManager) {
        this.rxManager = rxManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}

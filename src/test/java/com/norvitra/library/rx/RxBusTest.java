/*
 * Checks one rule of RxBus: a subscriber that unregisters its own Observable while handling an
 * event does not stop that event from reaching another subscriber of the same tag.
 */
package com.norvitra.library.rx;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event bus that carries every screen's events.
 */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void aHandlerThatUnregistersItselfLeavesTheEventToTheOthers() {
        RxBus bus = RxBus.getInstance();
        List<Object> got = new ArrayList<>();
        Observable<Object> once = bus.register("oneShot");
        // unregister runs before got.add, yet the expected list holds both entries, with the
        // first-registered handler first.
        once.subscribe(o -> {
            bus.unregister("oneShot", once);
            got.add("once");
        });
        bus.register("oneShot").subscribe(got::add);
        bus.post("oneShot", "event");
        assertEquals(Arrays.asList("once", "event"), got);
    }
}

package r.t;

import app.client.core.feature.pin.PinCheckCallback;
import app.main.core.network.ApiFactory;

import au.com.dortelio.entity.RoomEntity;

import java.util.List;

/**
 * Small API helpers the screens call.
 */
public final class n {

    public static List<RoomEntity> a(List<RoomEntity> rooms) {
        return rooms;
    }

    public static void z(String pin, PinCheckCallback cb) {
        new ApiFactory().service.checkPin(pin).enqueue(cb);
    }
}

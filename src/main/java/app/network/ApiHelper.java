package app.network;

import app.client.core.feature.pin.PinCheckCallback;
import app.main.core.network.ApiFactory;

import au.com.dortelio.entity.RoomEntity;

import java.util.List;

/**
 * Small API helpers the screens call.
 */
public final class ApiHelper {

    public static List<RoomEntity> rooms(List<RoomEntity> rooms) {
        return rooms;
    }

    public static void checkPin(String pin, PinCheckCallback cb) {
        new ApiFactory().service.checkPin(pin).enqueue(cb);
    }
}

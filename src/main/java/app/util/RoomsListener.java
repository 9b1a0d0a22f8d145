/*
 * Receives the loaded rooms, or the error that stopped them loading.
 */
package app.util;

import au.com.dortelio.entity.RoomEntity;

import java.util.List;

public interface RoomsListener {
    void onRoomsLoaded(List<? extends RoomEntity> response);

    void onRoomsError(Throwable throwable);
}

package app.main.core.network;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Declares the REST calls: PIN lookup, rooms, bottle reports, bottle deletion, and reading and
 * updating a medication. Each call returns a Call to enqueue or execute.
 */
public interface ApiService {

    /**
     * The PIN goes into the path, e.g. checkPin("1234") requests pin/1234 relative to the base
     * URL.
     */
    @GET("pin/{pin}")
    Call<UserEntity> checkPin(@Path("pin") String pin);

    @GET("rooms")
    Call<List<RoomEntity>> getRooms();

    @GET("reports/bottles")
    Call<List<ReportEntity>> getBottleReports();

    /**
     * The answer's result field carries the server's verdict.
     */
    @DELETE("bottles/{id}")
    Call<BaseEntity> deleteBottle(@Path("id") String id);

    @GET("medications/{id}")
    Call<MedicationEntity> getMedication(@Path("id") String id);

    /**
     * The update is posted as a raw JSON body to the same path that getMedication reads.
     */
    @POST("medications/{id}")
    Call<BaseEntity> updateMedication(@Body JsonObject body, @Path("id") String id);
}

/*
 * Serializable room record; ReportActivity joins the getName values into its rooms line.
 */
package au.com.dortelio.entity;

import java.io.Serializable;

public class RoomEntity implements Serializable {
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}

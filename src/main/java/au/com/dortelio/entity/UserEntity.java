/*
 * User record built on BaseEntity. Every field is read-only except the user type, which callers
 * may replace after the record is loaded.
 */
package au.com.dortelio.entity;

public class UserEntity extends BaseEntity {
    private String id;
    private String token;
    private String name;
    private String userType;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

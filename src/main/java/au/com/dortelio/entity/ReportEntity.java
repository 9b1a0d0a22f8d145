/*
 * Bottle report record that extends BaseEntity, so every report also carries a result string. One
 * class serves both the child level and its nested bottle rows. A flat list can therefore mix both
 * kinds, with setHeader marking the child rows.
 */
package au.com.dortelio.entity;

import java.util.List;

/**
 * A child's bottle report (child, childId, bottles) or one bottle row (id, staff, amount, time,
 * note). header marks the rows that head a child's bottles in the list.
 */
public class ReportEntity extends BaseEntity {
    private String id;
    private boolean header;
    private String child;
    private String childId;
    private String staff;
    /**
     * A primitive, so it is 0 when the answer leaves it out.
     */
    private int amount;
    /**
     * Read through DateEntity.getDate or getDateString; null when the answer has no bottle time.
     */
    private BaseEntity.DateEntity bottleTimeDate;
    private String note;
    /**
     * Null for bottle rows, and whenever the answer omits the list.
     */
    private List<ReportEntity> bottles;

    public String getId() {
        return id;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getChild() {
        return child;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getStaff() {
        return staff;
    }

    public int getAmount() {
        return amount;
    }

    public BaseEntity.DateEntity getBottleTimeDate() {
        return bottleTimeDate;
    }

    public String getNote() {
        return note;
    }

    public List<ReportEntity> getBottles() {
        return bottles;
    }
}

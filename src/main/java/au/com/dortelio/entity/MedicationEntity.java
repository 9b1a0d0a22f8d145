/*
 * Serializable medication record as read from the API. Besides name, expiry, comments and a media
 * link, it carries the parent with signature and acknowledgement, two server dates, a completed
 * flag and two lists of Administered entries. Fields are public and also exposed through getters,
 * but only the nested Administered has setters, so a dose record can be filled in before a save.
 */
package au.com.dortelio.entity;

import au.com.dortelio.entity.BaseEntity.DateEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One medication with its schedule, its administrations and the parent's acknowledgement.
 */
public class MedicationEntity implements Serializable {
    public String id;
    public String medicationName;
    public String lastAdministered;
    public String expiryDate;
    public String comments;
    public String mediaUrl;
    public String parent;
    public String parentSignature;
    public String acknowledgement;
    /**
     * Server dates arrive as DateEntity objects; read them through getDate, which gives null on
     * bad text, or getDateString.
     */
    public DateEntity acknowledgementDate;
    public DateEntity dateAdded;
    /**
     * A primitive, so it is false when the answer leaves it out.
     */
    public boolean completed;
    /**
     * Either list is null when the answer omits it, so check before iterating.
     */
    public List<Administered> tobeAdministered;
    public List<Administered> medicationAdministered;

    public String getId() {
        return id;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getLastAdministered() {
        return lastAdministered;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getComments() {
        return comments;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getParent() {
        return parent;
    }

    public String getParentSignature() {
        return parentSignature;
    }

    public String getAcknowledgement() {
        return acknowledgement;
    }

    public DateEntity getAcknowledgementDate() {
        return acknowledgementDate;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public boolean isCompleted() {
        return completed;
    }

    public List<Administered> getTobeAdministered() {
        return tobeAdministered;
    }

    public List<Administered> getMedicationAdministered() {
        return medicationAdministered;
    }

    /** A scheduled (time) or recorded (dateTime, staff, witness, signatures) administration. */
    public class Administered implements Serializable {
        public String time;
        public String dateTime;
        public String dosage;
        public String method;
        public String staffName;
        public String staffSignature;
        public String witness;
        public String witnessSignature;

        public String getTime() {
            return time;
        }

        public String getDateTime() {
            return dateTime;
        }

        /**
         * Setters cover only the parts of a dose that get recorded: date-time, dosage, method,
         * staff signature and witness fields. time and staffName are only read.
         */
        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffSignature() {
            return staffSignature;
        }

        public void setStaffSignature(String staffSignature) {
            this.staffSignature = staffSignature;
        }

        public String getWitness() {
            return witness;
        }

        public void setWitness(String witness) {
            this.witness = witness;
        }

        public String getWitnessSignature() {
            return witnessSignature;
        }

        public void setWitnessSignature(String witnessSignature) {
            this.witnessSignature = witnessSignature;
        }
    }
}

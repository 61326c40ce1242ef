/*
 * Mutable record of 21 string fields for one observation. It is filled either all at once by the
 * full constructor or field by field through setters after the no-argument constructor. Every
 * setter rejects null, and every getter throws UninitializedPropertyAccessException naming its
 * field while that field is null. Reading a field that was never set therefore fails loudly
 * instead of returning null. Instances are the element type of Global's shared list.
 */
package com.tw.evsanix.weatheraws;

import kotlin.jvm.internal.Intrinsics;

/**
 * AWS 觀測資料。
 */
public final class aws_obs_data {
    /**
     * All fields are public, so direct assignment can store null and skip the setters' checks;
     * only the matching getter then catches it. Every field is null after the no-argument
     * constructor.
     */
    public String lat;
    public String lon;
    public String locationName;
    public String StationId;
    public String obsTime;
    public String ELE;
    public String WDIR;
    public String WDSD;
    public String TEMP;
    public String HUMD;
    public String PRES;
    public String H_24R;
    public String H_FX;
    public String H_XD;
    public String H_FXT;
    public String D_TX;
    public String D_TXT;
    public String D_TN;
    public String D_TNT;
    /**
     * CITY and TOWN receive the constructor's lower-case city and town parameters.
     */
    public String CITY;
    public String TOWN;

    /**
     * 無參數建構子，全部留空由外部設值。
     */
    public aws_obs_data() {
    }

    /**
     * 指定所有欄位的建構子。
     */
    public aws_obs_data(
            String lat,
            String lon,
            String locationName,
            String StationId,
            String obsTime,
            String ELE,
            String WDIR,
            String WDSD,
            String TEMP,
            String HUMD,
            String PRES,
            String H_24R,
            String H_FX,
            String H_XD,
            String H_FXT,
            String D_TX,
            String D_TXT,
            String D_TN,
            String D_TNT,
            String city,
            String town
    ) {
        // Every argument is checked before any setter runs, so a null anywhere throws before a
        // single field is written.
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(StationId, "StationId");
        Intrinsics.checkNotNullParameter(obsTime, "obsTime");
        Intrinsics.checkNotNullParameter(ELE, "ELE");
        Intrinsics.checkNotNullParameter(WDIR, "WDIR");
        Intrinsics.checkNotNullParameter(WDSD, "WDSD");
        Intrinsics.checkNotNullParameter(TEMP, "TEMP");
        Intrinsics.checkNotNullParameter(HUMD, "HUMD");
        Intrinsics.checkNotNullParameter(PRES, "PRES");
        Intrinsics.checkNotNullParameter(H_24R, "H_24R");
        Intrinsics.checkNotNullParameter(H_FX, "H_FX");
        Intrinsics.checkNotNullParameter(H_XD, "H_XD");
        Intrinsics.checkNotNullParameter(H_FXT, "H_FXT");
        Intrinsics.checkNotNullParameter(D_TX, "D_TX");
        Intrinsics.checkNotNullParameter(D_TXT, "D_TXT");
        Intrinsics.checkNotNullParameter(D_TN, "D_TN");
        Intrinsics.checkNotNullParameter(D_TNT, "D_TNT");
        // The check is labelled with the property name, so a null city is reported as "CITY", and
        // a null town likewise as "TOWN".
        Intrinsics.checkNotNullParameter(city, "CITY");
        Intrinsics.checkNotNullParameter(town, "TOWN");

        // Each setter checks its value again before storing it, so none of these calls can store
        // null.
        setLat(lat);
        setLon(lon);
        setLocationName(locationName);
        setStationId(StationId);
        setObsTime(obsTime);
        setELE(ELE);
        setWDIR(WDIR);
        setWDSD(WDSD);
        setTEMP(TEMP);
        setHUMD(HUMD);
        setPRES(PRES);
        setH_24R(H_24R);
        setH_FX(H_FX);
        setH_XD(H_XD);
        setH_FXT(H_FXT);
        setD_TX(D_TX);
        setD_TXT(D_TXT);
        setD_TN(D_TN);
        setD_TNT(D_TNT);
        setCITY(city);
        setTOWN(town);
    }

    /**
     * Reads the field once into a local and returns it when non-null; otherwise it throws for
     * "CITY". The throw null after that call is never reached, because the call always throws.
     */
    public final String getCITY() {
        String val = this.CITY;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("CITY");
            throw null;
        }
    }

    /**
     * Throws for "D_TN" until setD_TN or the full constructor has stored a value.
     */
    public final String getD_TN() {
        String val = this.D_TN;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("D_TN");
            throw null;
        }
    }

    /**
     * Throws for "D_TNT" while the field is null.
     */
    public final String getD_TNT() {
        String val = this.D_TNT;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("D_TNT");
            throw null;
        }
    }

    /**
     * Throws for "D_TX" while the field is null.
     */
    public final String getD_TX() {
        String val = this.D_TX;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("D_TX");
            throw null;
        }
    }

    /**
     * Throws for "D_TXT" while the field is null.
     */
    public final String getD_TXT() {
        String val = this.D_TXT;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("D_TXT");
            throw null;
        }
    }

    /**
     * Throws for "ELE" while the field is null.
     */
    public final String getELE() {
        String val = this.ELE;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ELE");
            throw null;
        }
    }

    /**
     * Throws for "HUMD" while the field is null.
     */
    public final String getHUMD() {
        String val = this.HUMD;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("HUMD");
            throw null;
        }
    }

    /**
     * Throws for "H_24R" while the field is null.
     */
    public final String getH_24R() {
        String val = this.H_24R;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("H_24R");
            throw null;
        }
    }

    /**
     * Throws for "H_FX" while the field is null.
     */
    public final String getH_FX() {
        String val = this.H_FX;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("H_FX");
            throw null;
        }
    }

    /**
     * Throws for "H_FXT" while the field is null.
     */
    public final String getH_FXT() {
        String val = this.H_FXT;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("H_FXT");
            throw null;
        }
    }

    /**
     * Throws for "H_XD" while the field is null.
     */
    public final String getH_XD() {
        String val = this.H_XD;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("H_XD");
            throw null;
        }
    }

    /**
     * Throws for "lat" while the field is null; the value is returned as the stored string, not a
     * number.
     */
    public final String getLat() {
        String val = this.lat;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lat");
            throw null;
        }
    }

    /**
     * Throws for "locationName" while the field is null.
     */
    public final String getLocationName() {
        String val = this.locationName;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationName");
            throw null;
        }
    }

    /**
     * Throws for "lon" while the field is null; like lat, it is returned as a string.
     */
    public final String getLon() {
        String val = this.lon;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lon");
            throw null;
        }
    }

    /**
     * Throws for "obsTime" while the field is null.
     */
    public final String getObsTime() {
        String val = this.obsTime;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("obsTime");
            throw null;
        }
    }

    /**
     * Throws for "PRES" while the field is null.
     */
    public final String getPRES() {
        String val = this.PRES;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("PRES");
            throw null;
        }
    }

    /**
     * Throws for "StationId" while the field is null.
     */
    public final String getStationId() {
        String val = this.StationId;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("StationId");
            throw null;
        }
    }

    /**
     * Throws for "TEMP" while the field is null.
     */
    public final String getTEMP() {
        String val = this.TEMP;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("TEMP");
            throw null;
        }
    }

    /**
     * Throws for "TOWN" while the field is null.
     */
    public final String getTOWN() {
        String val = this.TOWN;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("TOWN");
            throw null;
        }
    }

    /**
     * Throws for "WDIR" while the field is null.
     */
    public final String getWDIR() {
        String val = this.WDIR;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("WDIR");
            throw null;
        }
    }

    /**
     * Throws for "WDSD" while the field is null.
     */
    public final String getWDSD() {
        String val = this.WDSD;
        if (val != null) {
            return val;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("WDSD");
            throw null;
        }
    }

    /**
     * Every setter follows this pattern: a null value throws before assignment, and otherwise the
     * new value replaces any earlier one without further validation. An empty string is accepted
     * and later returned by the getter.
     */
    public final void setCITY(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.CITY = value;
    }

    public final void setD_TN(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.D_TN = value;
    }

    public final void setD_TNT(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.D_TNT = value;
    }

    public final void setD_TX(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.D_TX = value;
    }

    public final void setD_TXT(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.D_TXT = value;
    }

    public final void setELE(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ELE = value;
    }

    public final void setHUMD(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.HUMD = value;
    }

    public final void setH_24R(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.H_24R = value;
    }

    public final void setH_FX(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.H_FX = value;
    }

    public final void setH_FXT(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.H_FXT = value;
    }

    public final void setH_XD(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.H_XD = value;
    }

    /**
     * Accepts any non-null string; nothing here checks that it parses as a coordinate.
     */
    public final void setLat(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lat = value;
    }

    public final void setLocationName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.locationName = value;
    }

    public final void setLon(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lon = value;
    }

    public final void setObsTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.obsTime = value;
    }

    public final void setPRES(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.PRES = value;
    }

    public final void setStationId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.StationId = value;
    }

    public final void setTEMP(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.TEMP = value;
    }

    public final void setTOWN(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.TOWN = value;
    }

    public final void setWDIR(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.WDIR = value;
    }

    /**
     * As with every setter, this replaces the value in place on the same object, so any holder of
     * this instance, such as Global's list, sees the change.
     */
    public final void setWDSD(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.WDSD = value;
    }
}

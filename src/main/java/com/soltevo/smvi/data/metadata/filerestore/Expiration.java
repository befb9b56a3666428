package com.soltevo.smvi.data.metadata.filerestore;

/**
 * When a file-restore session ends: the number of days it lasts. On the command line it is
 * written days=N.
 */
public class Expiration {

    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}

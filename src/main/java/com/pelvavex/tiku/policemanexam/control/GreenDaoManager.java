/*
 * Lazily builds one DaoSession on the first getInstance call, over a writable database named
 * tiku.db opened through DaoMaster.DevOpenHelper; every later call returns the same manager and
 * the same session.
 */
package com.pelvavex.tiku.policemanexam.control;

import com.pelvavex.tiku.policemanexam.MyApplication;
import com.pelvavex.tiku.policemanexam.greendao.DaoMaster;
import com.pelvavex.tiku.policemanexam.greendao.DaoSession;

/**
 * Opens the app's database once, with the application context, and holds its one session.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "tiku.db";

    private static GreenDaoManager instance;

    private final DaoSession session;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so two threads making the first call together cannot both build a manager and
     * open the database twice.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}

package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;

/**
 * An image of a paper; copied whole, no field is read.
 */
public class ExampaperImgBean implements Serializable {
}

/*
 * Declares no methods; implementing it adds no obligations at all.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

public interface ExamPaperInfoIF {
}

/*
 * Plain mutable holder for four strings of one record, written through setters and read back
 * unchanged through getters, with no checks.
 */
package com.dormelor.eight.maths.cbse.Model;

public class Category_Details {

    /**
     * All four start as null, so a getter returns null until its setter runs.
     */
    private String  ID,CategoryID,Exc_Name,FileName;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setExc_Name(String exc_Name) {
        Exc_Name = exc_Name;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileName() {
        return FileName;
    }

    public String getExc_Name() {
        return Exc_Name;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getID() {
        return ID;
    }
}

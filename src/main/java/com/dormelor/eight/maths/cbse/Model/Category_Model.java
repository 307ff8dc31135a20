/*
 * Plain mutable holder pairing a name with an ID string; both start as null and are set and read
 * without checks.
 */
package com.dormelor.eight.maths.cbse.Model;

public class Category_Model {

    private String Name;
    private String ID;

    public void setName(String name) {
        Name = name;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}

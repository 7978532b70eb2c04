/*
 * Holds a child row with a nullable Long id, an int aboutId and a name. The three constructors
 * cover no values, every value, and everything except the id.
 */
package com.calnovo.work.bean;

/**
 * 多对一  多一方
 */
public class TestChild {
    /**
     * Leaves id null, so an unassigned id can be told apart from any real value, which a primitive
     * long could not do.
     */
    public TestChild(int aboutId, String childName) {
        this.aboutId = aboutId;
        this.childName = childName;
    }

    /**
     * The fields are package-private, so classes in the same package can read or write them
     * directly and bypass the setters.
     */
    Long id;//子实体id
    int aboutId;
    String childName;

    public TestChild(Long id, int aboutId, String childName) {
        this.id = id;
        this.aboutId = aboutId;
        this.childName = childName;
    }

    public TestChild() {
    }

    public Long getId() {
        return this.id;
    }

    public int getAboutId() {
        return this.aboutId;
    }

    public void setAboutId(int aboutId) {
        this.aboutId = aboutId;
    }

    public String getChildName() {
        return this.childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * An unassigned id prints as null, while aboutId prints 0 when never set.
     */
    @Override
    public String toString() {
        return "TestChild{" +
                "id=" + id +
                ", aboutId=" + aboutId +
                ", childName='" + childName + '\'' +
                '}';
    }
}

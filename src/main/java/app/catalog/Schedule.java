package app.catalog;

import java.util.Date;

/**
 * The customer's form data (profile, bonus card registration): every field may be unset.
 */
public class Schedule {
    private String name;
    private String phone;
    private String email;
    private Date birthday;
    /** The gender as the server keeps it: 1 male, 2 female; unset while not chosen. */
    private Integer sex;

    public Schedule() {
    }

    public Schedule(String name, String phone, String email, Date birthday) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.birthday = birthday;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}

/*
 * Plain holder with public string fields named like the login reply's keys plus the password.
 */
package valderix.rozaneh.Login;

public class Login_Class {

    public String LoginId;
    public String passWord;
    public String IsAdmin;
    public String LoginValue;
    public String LoginDs;
    public String GroupSecSn;
    public String IsFree;
    public String loginMessage;
    public String loginException;
}

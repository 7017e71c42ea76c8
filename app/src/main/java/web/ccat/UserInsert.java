/*
 * Holds one user identifier string behind a setter and getter, null until set, and shows it
 * through toString.
 */
package web.ccat;

public class UserInsert
{
    private String IDUser;

    public void setIDUser(String IDUser){
        this.IDUser = IDUser;
    }

    public String getIDUser(){
        return IDUser;
    }

    @Override
    public String toString(){
        return
                "UserInsert{" +
                        "IDUser = '" + IDUser + '\'' +
                        "}";
    }
}

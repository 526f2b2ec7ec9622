/*
 * A plain data holder with public fields and no methods. The code that builds the dashboard sets
 * and reads these fields directly.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One fixed dashboard button of Adapter_Btn_Main, built in code: its title, icon, background tint
 * (0 for none), the intent it starts, and the login, "soon" and badge flags.
 */
public class Obj_Btn {
    public String title;
    public Drawable icon;
    public int bgcolor;
    public Intent intent;
    public boolean forceLogin;
    public boolean soon;
    public boolean hasBadge;
}

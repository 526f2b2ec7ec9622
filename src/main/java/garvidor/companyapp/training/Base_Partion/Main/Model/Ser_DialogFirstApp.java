package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * Reply of checkDialog (the first-run dialog check). Frg_Home's handlers take it and read no
 * field from it, so it carries none.
 */
public class Ser_DialogFirstApp {
}

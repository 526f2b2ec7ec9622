package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The "static_uuids" part of the sort config. No reader of the app takes a field from it, so it
 * carries none.
 */
public class Obj_Static_Uuids {
}

package garvidor.companyapp.training.BaseModel;

/**
 * The "links" block of a paged reply (Ser_Message). No screen reads it, so it carries no field.
 */
public class Obj_Links {
}

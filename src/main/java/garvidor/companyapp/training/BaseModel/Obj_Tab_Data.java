package garvidor.companyapp.training.BaseModel;

/**
 * Tab data of the course screen (Act_Course_Single_New keeps one). No screen reads it, so it
 * carries no field.
 */
public class Obj_Tab_Data {
}

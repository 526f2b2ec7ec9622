/*
 * Pairs a tag from a fixed set of event kinds with an arbitrary payload object. Both the tag and
 * the payload can be replaced after construction. The payload is typed only as Object, so its
 * runtime type depends on the code that creates the event for a given tag, and readers have to
 * cast it.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

public class EventModel {

    public enum TYPE_MODEL {
        update_info_firstPage,
        logout_main,
        update_info_frgTrain,
        on_activity_result,
        upload_image_profile,
        upload_national_card,
        update_total_score,
        go_to_profile,
        go_to_message,
        go_to_messenger,
        update_profile,
        remove_basket,
        search_pdf,
        upload_check_instalment,
        type_visited_video_online,
        update_support_screen,
        update_homework_single_screen,
        get_reagent_data,
        update_installment_check,
        intent_camera,
        buy_done,
        update_story_list,
        exam_single,

    }
    /**
     * Can be null. Nothing here checks or restricts what is stored.
     */
    private Object object;
    private TYPE_MODEL type;
    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }

}

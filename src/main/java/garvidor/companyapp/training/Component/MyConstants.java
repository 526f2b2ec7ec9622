/*
 * Groups fixed codes: content price codes as strings, webinar codes as ints in nested interfaces,
 * and numeric ids for configurable features. Fields in an interface are implicitly public, static
 * and final, so these are compile-time constants that can be used as switch cases.
 */
package garvidor.companyapp.training.Component;

public interface MyConstants {


    /**
     * Price codes are strings here but ints in webinar_2.price, so compare with equals against
     * this group and with == against that one.
     */
    interface price {
        String disabled = "-1";
        String free = "0";

        //'-5' => 'پرداخت با زمان دسترسی'
//        '-4' => 'پرداخت اشتراکی'
//        '-3' => 'پرداخت دوره ای'
//        '-2' => 'پولی'
//        '-1' => 'غیر فعال'
//         0 => 'رایگـان'
        String paid = "-2";
        String continuous = "-3";
        String shared = "-4";
        String withAccessTime = "-5";
    }

    interface webinar_2 {
        //  وضوعیت رویــــداد  =>  0:درحال برگذاری ، 1: شروع شده، 2:پایان یافته، 3:کنسل شده، 4:تمام شده، 5:به زودی
        interface eventStatus {
            int prepare = 0;
            int onPerforming = 1;
            int done = 2;
            int canceled = 3;
            int completed = 4;
            int soon = 5;
        }

        // 1:عمومی  ، 0:خصوصی
        interface _public {
            int _private = 0;
            int _public = 1;
        }

        // 1:پشتیبانی شده ، 0:پشتیبانی نشده
        interface status {
            int active = 1;
            int inactive = 0;
        }

        // 3:نقشه راهنما ، 2: ادوبی کانکت ، 1:اسکای روم ، 0:شبکه های اجتماعی
        interface eventPlace {
            int instagram = 0;
            int skyroom = 1;
            int adobe = 2;
            int location = 3;
            /**
             * A fifth place code, 4, is named iframe_webView.
             */
            int iframe_webView = 4;
        }

        // /0:دیده نشده  , 1:دیده شده
        interface present {
            /**
             * Only the value 0 is defined.
             */
            int notPresent = 0;

        }

        // 0:پولی نشده ، 1: پولی شده
        interface price {
            /**
             * Shares -1, 0 and -2 with the string price codes and adds 1 for buyable.
             */
            int buyable = 1;
            int disabled = -1;
            int free = 0;
            int paid = -2;
        }

    }

    /**
     * Feature ids run from 1 to 32 and then jump to 34; 33 has no name here.
     */
    int
            CONFIG_hashtag = 1,
            CONFIG_teachers = 2,
            CONFIG_fileSale = 3,
            CONFIG_favoriteSystem = 4,
            CONFIG_pushNotification = 5,
            CONFIG_agent = 6,
            CONFIG_story = 7,
            CONFIG_firstPageNotice = 8,
            CONFIG_channels = 9,
            CONFIG_discuss = 10,
            CONFIG_shopProduct = 11,
            CONFIG_trainingStatistics = 12,
            CONFIG_forums = 13,
            CONFIG_telegramRobot = 14,
            CONFIG_userPushSettings = 15,
            CONFIG_appTraining = 16,
            CONFIG_onlineChat = 17,
            CONFIG_filterSystem = 18,
            CONFIG_reminder = 19,
            CONFIG_markFiles = 20,
            CONFIG_accessibility = 21,
            CONFIG_comments = 22,
            CONFIG_blog = 23,
            CONFIG_onlineVideo = 24,
            CONFIG_trainingStatus = 25,
            CONFIG_resultUsers = 26,
            CONFIG_downloadFile = 27,
            CONFIG_watermark = 28,
            CONFIG_sms = 29,
            CONFIG_webinar = 30,
            CONFIG_crm = 31,
            CONFIG_quiz = 32,
            CONFIG_dictionary = 34;
}

/*
 * Holds one technician response as a mutable data class of status codes, counts, a complaint list
 * and complaint details.
 */
package `in`.fennevel.generp.technicianModule.models

import java.util.ArrayList

/**
 * Only session_exists defaults to 0, so the constructor needs every other field.
 */
data class TechnicianResponse (var  error : Int , var session_exists: Int = 0 , var avg_rating: Int , var  pending_complaints : Int, var  today_visits : Int , var  this_months_visits : Int,var  list :  ArrayList<Complaints> , var complaint_details: ComplaintDetails)

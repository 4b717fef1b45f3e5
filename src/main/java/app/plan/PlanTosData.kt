/*
 * A terms-of-service row with no data. Every use refers to one shared instance.
 */
package app.plan

data object PlanTosData : PlanCategory()

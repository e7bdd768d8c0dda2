package app.solnenor

import descriptors.CallableMemberDescriptor
import descriptors.ClassKind
import descriptors.ModalityDescriptor
import descriptors.Visibilities
import descriptors.VisibilityDescriptor
import proto.itemlist.ClassProto
import proto.itemlist.MemberKind
import proto.itemlist.Modality
import proto.itemlist.TypeParameterProto
import proto.itemlist.TypeProto
import proto.itemlist.Visibility
import types.Variance

/**
 * Converts serialized proto enums into descriptor enums. Every nullable input falls back to a
 * fixed default instead of throwing.
 */
object DescriptorFlagsMapper {

    /**
     * A null or unlisted kind becomes CLASS.
     */
    fun mapClassKind(classKind: ClassProto.Kind?): ClassKind = when (classKind) {
        ClassProto.Kind.CLASS -> ClassKind.CLASS
        ClassProto.Kind.INTERFACE -> ClassKind.INTERFACE
        ClassProto.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
        ClassProto.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
        ClassProto.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
        // Companion objects are not told apart from plain objects; both become OBJECT.
        ClassProto.Kind.OBJECT, ClassProto.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
        else -> ClassKind.CLASS
    }

    /**
     * A null or unlisted kind becomes DECLARATION.
     */
    fun mapMemberKind(memberKind: MemberKind?): CallableMemberDescriptor.Kind = when (memberKind) {
        MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION
        MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION
        MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> CallableMemberDescriptor.Kind.DECLARATION
    }

    /**
     * A null or unlisted modality becomes FINAL.
     */
    fun mapModality(modality: Modality?): ModalityDescriptor = when (modality) {
        Modality.FINAL -> ModalityDescriptor.FINAL
        Modality.OPEN -> ModalityDescriptor.OPEN
        Modality.ABSTRACT -> ModalityDescriptor.ABSTRACT
        Modality.SEALED -> ModalityDescriptor.SEALED
        else -> ModalityDescriptor.FINAL
    }

    /**
     * STAR has no Variance counterpart, so callers must handle star projections before calling.
     * Passing STAR throws IllegalArgumentException.
     */
    fun mapProjection(projection: TypeProto.TypeArgument.Projection): Variance = when (projection) {
        TypeProto.TypeArgument.Projection.IN -> Variance.IN_VARIANCE
        TypeProto.TypeArgument.Projection.OUT -> Variance.OUT_VARIANCE
        TypeProto.TypeArgument.Projection.INV -> Variance.INVARIANT
        TypeProto.TypeArgument.Projection.STAR -> {
            throw IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: $projection")
        }
    }

    /**
     * Has no else branch, so adding a value to the proto variance enum stops this from compiling
     * until it is mapped.
     */
    fun mapVariance(variance: TypeParameterProto.TypeParameterVariance): Variance = when (variance) {
        TypeParameterProto.TypeParameterVariance.IN -> Variance.IN_VARIANCE
        TypeParameterProto.TypeParameterVariance.OUT -> Variance.OUT_VARIANCE
        TypeParameterProto.TypeParameterVariance.INV -> Variance.INVARIANT
    }

    /**
     * A null or unlisted visibility becomes PRIVATE.
     */
    fun mapVisibility(visibility: Visibility?): VisibilityDescriptor = when (visibility) {
        Visibility.INTERNAL -> Visibilities.INTERNAL
        Visibility.PRIVATE -> Visibilities.PRIVATE
        Visibility.PRIVATE_TO_THIS -> Visibilities.PRIVATE_TO_THIS
        Visibility.PROTECTED -> Visibilities.PROTECTED
        Visibility.PUBLIC -> Visibilities.PUBLIC
        Visibility.LOCAL -> Visibilities.LOCAL
        else -> Visibilities.PRIVATE
    }
}
